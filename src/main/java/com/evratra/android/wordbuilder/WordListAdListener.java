/*
 * Overrides its superclass's a() so that it calls a() on the list screen's interstitialAd.
 */
package com.evratra.android.wordbuilder;

class WordListAdListener extends com.google.android.gms.ads.a_2
{
	final WordList wordList;
	WordListAdListener(WordList wordList)
	{
		super();
		this.wordList = wordList;
	}
	public void a()
	{
		wordList.interstitialAd.a();
	}

}
