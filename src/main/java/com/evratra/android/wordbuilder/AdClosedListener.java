package com.evratra.android.wordbuilder;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener of the game screen that forwards its callback to the
 * interstitial ad.
 */
class AdClosedListener extends a_2 {
	final WordBuilder wordBuilder;
	
	AdClosedListener(WordBuilder wordBuilder_) {
		wordBuilder = wordBuilder_;
	}
	
	/**
	 * Passes the callback straight to the game screen's interstitial ad and adds nothing else.
	 */
	public void a() {
		wordBuilder.interstitialAd.a();
	}
}
