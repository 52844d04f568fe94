/*
 * Shows a quit prompt with three actions: an image that opens a store page in a viewer, a yes
 * button that leaves for the home screen, and a no button that either shows a loaded interstitial
 * ad or opens ButtunAsa_c_c. The interstitial is created and starts loading in onCreate before any
 * button can be pressed, so the no handler always has an ad object to query. After an ad is
 * closed, a new one is requested, so a later press of no can show another.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Quit_dialog_activity extends Activity {
	private InterstitialAd mInterstitialAd;
	Button btnyes, btnno;
	ImageView ivMyadd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quit_dialog_activity);
		
		
		// Must run before the listeners are set, because the no handler dereferences
		// mInterstitialAd.
		setUpAdmobInterstitial();
		
		
		btnyes=findViewById(R.id.btnyes);
		btnno=findViewById(R.id.btnno);
		ivMyadd=findViewById(R.id.ivMyadd2);
		
		
		ivMyadd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp");
				Intent myAd_Intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(myAd_Intent);



			}
		});
		
		btnyes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Close this screen and send the user to the home launcher
				finish();
				// Calling finish alone would uncover whatever activity sits below in this task;
				// the HOME intent brings the launcher to the front instead.
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(homeIntent);
				
			}
		});
		
		
		
		
		
		btnno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				// When no ad is ready, ButtunAsa_c_c opens at once; when one is shown, opening
				// waits for the ad to close (see the listener below).
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else { 
				try{
					final Intent i = new Intent(Quit_dialog_activity.this, ButtunAsa_c_c.class);
					startActivity(i);
				}catch(Exception e){
					e.printStackTrace();
				} 
				}
				
				// This is set after show(), so it replaces the listener from
				// setUpAdmobInterstitial. When the ad is closed, it loads the next ad and then
				// opens ButtunAsa_c_c.
				mInterstitialAd.setAdListener(new AdListener(){

				    @Override
				    public void onAdClosed() {
				        super.onAdClosed();
				        try{
				        	requestNewInterstitial();
				    		final Intent i = new Intent(Quit_dialog_activity.this, ButtunAsa_c_c.class);
				    		startActivity(i);
				    	}catch(Exception e){
				    		e.printStackTrace();
				    	}
				      
				        
				    }

				});
				
				

				
			}
		});

		
	}

	
	public void setUpAdmobInterstitial(){

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(Global_add_c_c.ADMOB_ID);

		// This listener only reloads after a close; it stays in effect until the first press of no
		// replaces it.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();

	}


	/**
	 * Each call starts a fresh load with a default request; it is called once at setup and again
	 * after every ad close.
	 */
	protected void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	
}
