package com.evratra.android.wordbuilder;

import android.view.View;

class NewGameClickListener implements View.OnClickListener {
	final WordBuilder wordBuilder;
	NewGameClickListener(WordBuilder wordBuilder){
		super();
		this.wordBuilder = wordBuilder;
	}
	
	public void onClick(View v) {
	   	
		wordBuilder.resumed = false;
		// Saves the time elapsed so far before showing the pause dialog.
		wordBuilder.pausedTime = wordBuilder.elapsedTime;
		wordBuilder.hiddenOnPause.setVisibility(View.VISIBLE);
		wordBuilder.backImage.setVisibility(View.GONE);
		wordBuilder.showDialog(0);
		
         
	}

}
