/*
 * Ad listener tied to a start-view activity. Its callback a forwards to a on that activity's
 * interstitialAd.
 */
package com.evratra.android.wordbuilder;

import com.google.android.gms.ads.AdListener;

class StartViewAdListener extends AdListener
{
	final WordBuilderStartView owner;

	StartViewAdListener(WordBuilderStartView wordBuilderStartView)
	{
		super();
		this.owner = wordBuilderStartView;
	}

	@Override
	public void a()
	{
		owner.interstitialAd.a();
	}
}
