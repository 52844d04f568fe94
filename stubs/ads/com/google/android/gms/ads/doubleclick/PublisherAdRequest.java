// Stand-in for the ad service's publisher request (see README): carries nothing, as no ad is ever fetched.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
