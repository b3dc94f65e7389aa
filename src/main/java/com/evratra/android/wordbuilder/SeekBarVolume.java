/*
 * Lets the user set the music stream's volume with a seek bar. The bar's range and start position
 * are read from the audio service in onCreate. Each later change is written to the stream at once
 * and copied into WordBuilderInit.volume.
 */
package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * SeekBarVolume - Sets the music volume with a seek bar.
 */
public class SeekBarVolume extends Activity implements
		SeekBar.OnSeekBarChangeListener {

	AudioManager audioManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seekbarvolume);
		((TextView) findViewById(R.id.volumelabel))
				.setText(WordBuilderConstants.gameVolumeLabel);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		SeekBar volumeBar = (SeekBar) findViewById(R.id.volumebar);
		volumeBar.setMax(audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeBar.setProgress(audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The listener is attached after setProgress, so the starting position is not written back
		// to the stream or to WordBuilderInit.volume.
		volumeBar.setOnSeekBarChangeListener(this);
		findViewById(R.id.closebutton).setOnClickListener(
				new SeekBarVolumeCloseListener(this));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Flag 0 changes the volume without showing the system volume panel. progress runs in the
		// stream's own steps, from 0 up to the maximum set in onCreate.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		WordBuilderInit.volume = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
