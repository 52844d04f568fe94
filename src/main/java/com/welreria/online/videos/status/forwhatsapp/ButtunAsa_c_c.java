/*
 * Home screen: each of seven buttons starts its own activity, and on creation the shared
 * permission helper is bound to this activity and asked to request whatever is still missing. Back
 * runs the default back handling first and then starts Quit_dialog_activity.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The home screen: one button for each screen. It asks for the permissions not granted yet.
 */
public class ButtunAsa_c_c extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buttun_asa_c_c);

        // Each call ties one button id to one activity class. An id missing from the layout makes
        // findViewById return null, and opens then throws.
        opens(R.id.btn_hindi_urdu, VideoItemListActivityAse_c_c.class);
        opens(R.id.btn_english, VideoItemEnglishAse_c_c.class);
        opens(R.id.btn_arabic, VideoItemAbricAse_c_c.class);
        opens(R.id.btn_french, VideoItemFrenchAsa_c_c.class);
        opens(R.id.btn_spanish, VideoItemSpanishAsa_c_c.class);
        opens(R.id.btn_about, AboutActivity_c_c.class);
        opens(R.id.btn_settings, SettingsActivityAse_c_c.class);

        // The helper keeps the first activity it was given, so it is pointed at this one.
        RuntimePermissionHelper_c_c permissionHelper = RuntimePermissionHelper_c_c.getInstance(this);
        permissionHelper.setActivity(this);
        // A request is made only while some permission is missing, so a device with everything
        // granted sees no request at all.
        if (!permissionHelper.isAllPermissionAvailable()) {
            permissionHelper.requestPermissionsIfDenied();
        }
    }

    /**
     * The class is final in the listener so each button keeps the screen it was given.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ButtunAsa_c_c.this, screen));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Quit_dialog_activity.class));
    }
}
