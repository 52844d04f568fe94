// Stand-in for the ad service's interstitial (see README): it never loads an ad, so isLoaded() is
// always false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** No ad service here: the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    /** No ad ever loads or closes, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad service here: the request is dropped and nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
