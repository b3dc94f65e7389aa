/*
 * Finishes the SeekBarVolume activity on any click of the view it is attached to.
 */
package com.evratra.android.wordbuilder;

import android.view.View;

class SeekBarVolumeCloseListener implements View.OnClickListener {
	final SeekBarVolume  seekBarVolume;
	
	SeekBarVolumeCloseListener(SeekBarVolume seekBarVolume){
		super();
		this.seekBarVolume = seekBarVolume;
	}
	public void onClick(View v) {
		seekBarVolume.finish();
	}
	

}
