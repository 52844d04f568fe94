package com.welreria.online.videos.status.forwhatsapp;

/**
 * Ad settings shared by the screens.
 */
public class Global_add_c_c {
    /**
     * The interstitial ad unit id. A placeholder: no ad unit of this app is known here.
     */
    public static final String ADMOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
