package com.welreria.online.videos.status.forwhatsapp;

import android.content.Context;
import android.preference.PreferenceManager;

public class NewPipeSettingsAse_c_c {

    /**
     * Writes the defaults of R.xml.settings for every key never saved; saved values stay.
     */
    public static void initSettings(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.settings, false);
    }
}
