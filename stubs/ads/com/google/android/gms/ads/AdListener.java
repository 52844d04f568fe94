// Stand-in for the ad service's listener (see README): the callbacks the app overrides. No ad loads, so
// none of them is ever called by the stand-ins.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
