package com.welreria.online.videos.status.forwhatsapp;

import android.graphics.Bitmap;

public class ActivityCommunicatorAse_c_c {

    /**
     * Created on the first call. Every later call returns that same instance.
     */
    public static ActivityCommunicatorAse_c_c getCommunicator() {
        if (activityCommunicatorAse_c_c == null) {
            activityCommunicatorAse_c_c = new ActivityCommunicatorAse_c_c();
        }
        return activityCommunicatorAse_c_c;
    }

    /**
     * volatile, so a bitmap written on one thread is visible to reads on another.
     */
    public volatile Bitmap backgroundPlayerThumbnail_c_c;

    private static ActivityCommunicatorAse_c_c activityCommunicatorAse_c_c = null;
}
