/*
 * Resumes play from the pause dialog: it marks the game resumed, resets startTime to the current
 * clock, shows backImage, hides hiddenOnPause and dismisses the dialog.
 */
package com.evratra.android.wordbuilder;

import android.content.DialogInterface;
import android.view.View;

class StartTimerDialogListener implements  DialogInterface.OnClickListener{
	
	final WordBuilder wordBuilder;
	
	StartTimerDialogListener(WordBuilder wordBuilder){
		super();
		this.wordBuilder = wordBuilder;
	}
	public void onClick(DialogInterface dialog,int which) {
		wordBuilder.resumed = true;
		wordBuilder.startTime = System.currentTimeMillis();
		wordBuilder.backImage.setVisibility(View.VISIBLE);
		wordBuilder.hiddenOnPause.setVisibility(View.GONE);
		wordBuilder.pauseDialog.dismiss();
	}
	

}
