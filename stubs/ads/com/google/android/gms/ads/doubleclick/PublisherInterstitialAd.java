// Stand-in for the ad service's publisher interstitial (see README): an InterstitialAd stand-in that
// also takes publisher requests. It never loads an ad, so isLoaded() is always false and onAdLoaded
// is never called.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class PublisherInterstitialAd extends InterstitialAd {

    public PublisherInterstitialAd(Context context) {
        super(context);
    }

    /** No ad service here: the request is dropped and nothing is loaded. */
    public void loadAd(PublisherAdRequest request) {
    }
}
