/*
 * Pauses a round when its control is clicked: it clears the screen's resumed flag, keeps the time
 * left, shows the view that is hidden while playing, hides the back image and opens dialog 0.
 */
package com.evratra.android.wordbuilder;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
	final WordBuilder wordBuilder;
	PauseClickListener(WordBuilder wordBuilder){
		super();
		this.wordBuilder = wordBuilder;
	}
	
	public void onClick(View v) {
	   	
		wordBuilder.resumed = false;
		// Saves the time left before showing the pause dialog.
		wordBuilder.pausedTime = wordBuilder.timeLeft;
		wordBuilder.hiddenOnPause.setVisibility(View.VISIBLE);
		wordBuilder.backImage.setVisibility(View.GONE);
		wordBuilder.showDialog(0);
		
         
	}

}
