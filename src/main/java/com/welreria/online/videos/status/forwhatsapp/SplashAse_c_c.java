/*
 * Shows a full-screen, untitled splash layout and opens ButtunAsa_c_c after a background delay.
 * The splash finishes itself on pause, so it does not stay in the back stack once the next screen
 * appears.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class SplashAse_c_c extends Activity {
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; the framework rejects window feature requests after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splish_xml_ase_c_c);

        // Waits 3000 ms off the main thread, then opens ButtunAsa_c_c unless the user has left the
        // splash meanwhile: leaving finishes it, and onDestroy interrupts the wait.
        thread=new Thread(){
        @Override
        public void run() {
            try {
                sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finally {
                // The finally block also runs after an interrupt, so this check alone decides
                // whether the next screen opens.
                if (!isFinishing()) {
                    Intent i = new Intent(SplashAse_c_c.this, ButtunAsa_c_c.class);
                    startActivity(i);
                }
            }
        }
       };
        thread.start();

    }
    @Override
    protected void onPause() {
        // Any pause, including the one caused by opening ButtunAsa_c_c, ends the splash.
        finish();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends the sleep early; the thread then sees isFinishing and does not start the next
        // screen.
        thread.interrupt();
        super.onDestroy();
    }
}
