/*
 * Starts a fresh WordBuilder game from the word list screen, then finishes that screen.
 */
package com.evratra.android.wordbuilder;

import android.content.Intent;
import android.view.View;

class PlayAgainClickListener implements View.OnClickListener {
	final WordList wordList;
	
	PlayAgainClickListener(WordList wordList){
		super();
		this.wordList = wordList;
	}
	public void onClick(View v)
	{   
		// The button is disabled first, so further taps do not reach this listener while the new
		// game starts.
		wordList.newGameButton.setEnabled(false);
		wordList.playSound(0);
		wordList.newGameButton.setBackgroundResource(R.drawable.playagain_on);
		if (wordList.bannerAd!=null)
		{
			wordList.bannerAd.a();
		}	
		wordList.startActivity(new Intent(wordList,WordBuilder.class));
		wordList.finish();
	}

}
