package com.welreria.online.videos.status.forwhatsapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import info.guardianproject.netcipher.NetCipher;
import info.guardianproject.netcipher.proxy.OrbotHelper;

public class App_c_c extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoaderConfiguration config_c_c = new ImageLoaderConfiguration.Builder(this).build();
        // Initialised here so that ImageLoader.getInstance() is ready before any activity uses it.
        ImageLoader.getInstance().init(config_c_c);
        SharedPreferences prefs_c_c = PreferenceManager.getDefaultSharedPreferences(this);
        // Tor stays off unless the saved preference is true. The choice is read once, at startup.
        if (prefs_c_c.getBoolean(getString(R.string.use_tor_key), false)) {
            OrbotHelper.requestStartTor(this);
            configureTor_c(true);
        } else
            configureTor_c(false);
        SettingsActivityAse_c_c.initSettings_c_c(this);
    }

    private static boolean useTor_c_c;

    /**
     * Enabling routes NetCipher connections through Tor. Disabling clears the proxy, so
     * connections go direct.
     */
    static void configureTor_c(boolean enabled) {
        useTor_c_c = enabled;
        if (useTor_c_c)
            NetCipher.useTor();
        else
            NetCipher.setProxy(null);
    }

    /**
     * Asks Orbot to start only when Tor was enabled. Otherwise it does nothing.
     */
    static void checkStartTor_c(Context context) {
        if (useTor_c_c)
            OrbotHelper.requestStartTor(context);
    }

    static boolean isUsingTor_c() {
        return useTor_c_c;
    }

}
