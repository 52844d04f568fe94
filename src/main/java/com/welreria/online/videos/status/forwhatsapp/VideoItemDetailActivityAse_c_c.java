package com.welreria.online.videos.status.forwhatsapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

/**
 * Hosts VideoItemDetailFragmentAse_c_c on a phone, for the extras "video_url" and
 * "streaming_service".
 */
public class VideoItemDetailActivityAse_c_c extends AppCompatActivity {
    private VideoItemDetailFragmentAse_c_c videoFragment_c_c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            videoFragment_c_c = new VideoItemDetailFragmentAse_c_c();
            videoFragment_c_c.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, videoFragment_c_c).commit();
        } else {
            videoFragment_c_c = (VideoItemDetailFragmentAse_c_c) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        videoFragment_c_c.setOnInvokeCreateOptionsMenuListener(new VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
            @Override
            public void createOptionsMenu() {
                supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        videoFragment_c_c.onCreateOptionsMenu(menu, getMenuInflater());
        return true;
    }
}
