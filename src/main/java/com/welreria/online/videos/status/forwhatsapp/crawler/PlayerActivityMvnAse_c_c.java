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
        WebView webView_c_c = new WebView(this);
        setContentView(webView_c_c);
        webView_c_c.getSettings().setJavaScriptEnabled(true);
        webView_c_c.setWebChromeClient(new WebChromeClient());
        webView_c_c.loadUrl("https://www.youtube.com/embed/" + VideoId + "?autoplay=1");
    }
}
