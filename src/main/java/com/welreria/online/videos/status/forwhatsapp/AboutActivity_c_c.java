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
    TextView textView_c_c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_c_c);

        textView_c_c = (TextView) findViewById(R.id.text);
        // Starts loading the first interstitial now, so one may be ready by the time the user
        // presses back.
        InterstitialAdmob_nSc_D();


        ivMyadd = (ImageView) findViewById(R.id.ivMyadd_new);

        ivMyadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens in whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.aip.easyapplockerapp");
                Intent myAd_Intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAd_Intent);
            }
        });

    }

    ImageView ivMyadd;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Show the interstitial if ready, otherwise go straight to the next screen
        if (mInterstitialAd_nSc_D.isLoaded()==true)
        {
            mInterstitialAd_nSc_D.show();
        } else {
            try {
                Intent intent_c_c = new Intent(this, ButtunAsa_c_c.class);
                startActivity(intent_c_c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This replaces the listener set in InterstitialAdmob_nSc_D. From here on, closing an ad
        // requests the next one and then opens ButtunAsa_c_c.
        mInterstitialAd_nSc_D.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                try {
                    requestNewInterstitial_nSc_D();
                    Intent intent_c_c = new Intent(AboutActivity_c_c.this, ButtunAsa_c_c.class);
                    startActivity(intent_c_c);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private InterstitialAd mInterstitialAd_nSc_D;


    /**
     * Creates the interstitial once per activity and starts the first load. Until onBackPressed
     * swaps the listener, closing an ad only requests the next one.
     */
    public void InterstitialAdmob_nSc_D() {
        mInterstitialAd_nSc_D = new InterstitialAd(this);
        mInterstitialAd_nSc_D.setAdUnitId(Global_add_c_c.ADMOB_ID_nSc_D);
        mInterstitialAd_nSc_D.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial_nSc_D();
            }
        });
        requestNewInterstitial_nSc_D();

    }

    /**
     * Each call builds a fresh default request. It runs at start and after every close, so a shown
     * ad is replaced.
     */
    protected void requestNewInterstitial_nSc_D() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd_nSc_D.loadAd(adRequest);

    }

}
