/*
 * Full-screen web view that loads YouTube's embed page for the static VideoId with autoplay on.
 * Nothing is read from the intent, so the caller sets VideoId before starting it.
 */
package com.welreria.online.videos.status.forwhatsapp.crawler;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the video whose id the caller put in VideoId, through YouTube's embed page.
 */
public class PlayerActivityMvnAse_c_c extends Activity {
    public static String VideoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The id goes straight into the path, with autoplay=1 as the only query parameter.
        webView.loadUrl("https://www.youtube.com/embed/" + VideoId + "?autoplay=1");
    }
}
