/*
 * Shows an about screen whose image opens an app store listing, and manages one AdMob
 * interstitial. The ad is built and starts loading in onCreate, and each close of the ad requests
 * a fresh one. Pressing back shows the ad if it is ready, or opens ButtunAsa_c_c directly; after
 * the first back press, closing the ad also opens ButtunAsa_c_c.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AboutActivity_c_c extends AppCompatActivity {
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_c_c);

        textView = findViewById(R.id.text);
        setUpAdmobInterstitial();


        ivMyadd = findViewById(R.id.ivMyadd_new);

        // Tapping the image sends an ACTION_VIEW intent for the store listing, so whichever
        // browser or store app the system picks opens it.
        ivMyadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.aip.easyapplockerapp");
                Intent myAd_Intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAd_Intent);
            }
        });

    }

    ImageView ivMyadd;


    @Override
    public void onBackPressed() {
        // The default handling runs first, so this activity is already finishing when the ad or
        // the next screen starts below.
        super.onBackPressed();
        // Show the interstitial if ready, otherwise go straight to the next screen
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        } else {
            try {
                Intent intent = new Intent(this, ButtunAsa_c_c.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This replaces the listener set in setUpAdmobInterstitial. From here on, closing an ad
        // requests the next one and then opens ButtunAsa_c_c.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                try {
                    requestNewInterstitial();
                    Intent intent = new Intent(AboutActivity_c_c.this, ButtunAsa_c_c.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private InterstitialAd mInterstitialAd;


    /**
     * Must run before onBackPressed, because both that method and requestNewInterstitial use
     * mInterstitialAd. This first listener only reloads the ad and does not open another screen.
     */
    public void setUpAdmobInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Global_add_c_c.ADMOB_ID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    /**
     * The load is asynchronous, so isLoaded stays false until it completes, and a back press
     * before then takes the direct path.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

}
