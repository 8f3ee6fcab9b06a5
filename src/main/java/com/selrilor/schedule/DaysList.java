/*
 * Shows the study plan as a list, built by DaysAdapter from the "days" and "words" counts that
 * LearnActivity.next saves in the default shared preferences. On creation it reads those two
 * counts, fills the list, starts the Mobile Ads SDK, loads a banner, and then tries to show the
 * interstitial ad held in the InterstitialAds static field.
 */
package com.selrilor.schedule;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adapters.DaysAdapter;
import bannerads.BannerAdLoader;
import quiz.InterstitialAds;

public class DaysList extends Activity
{
	int days = 0, words = 0;
	private MyApplication application;

	/**
	 * The interstitial is a shared static. It is cleared on dismissal so the same ad is not shown
	 * twice, and InterstitialAds.showAd runs either way.
	 */
	public void showInterstitialAd() {
		if (InterstitialAds.interstitialAd != null) {
			InterstitialAds.interstitialAd.show(this);
			InterstitialAds.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					super.onAdDismissedFullScreenContent();
					// Clearing the shared static makes the next call from any screen take the else
					// branch instead of reusing the dismissed ad.
					InterstitialAds.interstitialAd = null;
					InterstitialAds.showAd(DaysList.this);
				}
			});
		}else  InterstitialAds.showAd(DaysList.this);

	}

	/**
	 * Takes a View so it can be wired as a click handler, and only performs the standard back
	 * action.
	 */
	public void onBackPressed(View v)
	{
		super.onBackPressed();
		return;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_days_list);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Both counts fall back to 0 when no plan has been saved yet, and the adapter still
		// receives them.
		days = prefs.getInt("days", 0);
		words = prefs.getInt("words", 0);

		Log.e("days here are", days + "");

		ListView list = findViewById(R.id.list);
		list.setAdapter(new DaysAdapter(this, days, words));
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Log.d("AdMob", "Initialization complete");
			}
		});
		new BannerAdLoader().load(this, findViewById(R.id.banner_ads));

		application = (MyApplication) getApplication();
		// Runs on every creation, so each visit to the list tries to show an ad.
		showInterstitialAd();
	}
}
