/*
 * Provides one lazily created shared instance that carries a thumbnail bitmap, so separate screens
 * can set and read it.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.graphics.Bitmap;

public class ActivityCommunicatorAse_c_c {

    public static ActivityCommunicatorAse_c_c getCommunicator() {
        if (activityCommunicator == null) {
            activityCommunicator = new ActivityCommunicatorAse_c_c();
        }
        return activityCommunicator;
    }

    /**
     * Being volatile, a write from one thread is visible to reads on other threads.
     */
    public volatile Bitmap backgroundPlayerThumbnail;

    private static ActivityCommunicatorAse_c_c activityCommunicator = null;
}
