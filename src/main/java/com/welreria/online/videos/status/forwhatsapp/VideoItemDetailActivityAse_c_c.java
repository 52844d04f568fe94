/*
 * Phone host for the video detail fragment. On a first start it creates the fragment with the
 * launching intent's extras as arguments; after recreation it takes the one the fragment manager
 * restored. Either way the fragment's listener is set to invalidate this activity's menu, and menu
 * building goes to the fragment.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

/**
 * Hosts VideoItemDetailFragmentAse_c_c on a phone, for the extras "video_url" and
 * "streaming_service".
 */
public class VideoItemDetailActivityAse_c_c extends AppCompatActivity {
    private VideoItemDetailFragmentAse_c_c videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only after recreation, when the fragment is already
        // re-added, so adding it again would stack two.
        if (savedInstanceState == null) {
            videoFragment = new VideoItemDetailFragmentAse_c_c();
            videoFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, videoFragment).commit();
        } else {
            videoFragment = (VideoItemDetailFragmentAse_c_c) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        // Set in both branches because a restored fragment is a new object whose listener field
        // starts null.
        videoFragment.setOnInvokeCreateOptionsMenuListener(new VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
            @Override
            public void createOptionsMenu() {
                supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        videoFragment.onCreateOptionsMenu(menu, getMenuInflater());
        return true;
    }
}
