package com.evratra.android.wordbuilder;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener of the init screen that forwards its callback to the
 * interstitial ad
 */
class InitAdClosedListener extends a_2 {
	final WordBuilderInit settingsActivity;
	InitAdClosedListener(WordBuilderInit settingsActivity_) {
		settingsActivity = settingsActivity_;
	}
	/**
	 * Passes the callback straight to the init screen's interstitial ad and adds nothing else.
	 */
	public void a() {
		settingsActivity.interstitialAd.a();
	}
}
