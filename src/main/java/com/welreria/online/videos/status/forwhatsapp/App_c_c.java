/*
 * Runs at app start: it initializes the image loader, reads the saved Tor preference, sends
 * NetCipher traffic through Tor or clears its proxy, then initializes settings. The chosen mode is
 * kept in a static flag that other code can read, or use to ask Orbot to start again.
 */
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
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(getString(R.string.use_tor_key), false)) {
            OrbotHelper.requestStartTor(this);
            configureTor(true);
        } else
            configureTor(false);
        SettingsActivityAse_c_c.initSettings(this);
    }

    private static boolean useTor;

    /**
     * Enabling points NetCipher at Tor; disabling clears its proxy by setting it to null.
     */
    static void configureTor(boolean enabled) {
        useTor = enabled;
        if (useTor)
            NetCipher.useTor();
        else
            NetCipher.setProxy(null);
    }

    /**
     * Asks Orbot to start only when Tor mode is on; otherwise it does nothing.
     */
    static void checkStartTor(Context context) {
        if (useTor)
            OrbotHelper.requestStartTor(context);
    }

    static boolean isUsingTor() {
        return useTor;
    }

}
