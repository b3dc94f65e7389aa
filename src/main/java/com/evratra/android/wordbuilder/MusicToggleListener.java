/*
 * Handles clicks on the music on and off check boxes of the settings dialog. It keeps the two
 * boxes opposite, records the choice in the shared static music flag, and then starts or stops the
 * shared player only when that flag changed.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;

/**
 * Listens for a click event to toggle the music on and off.
 */
class MusicToggleListener implements View.OnClickListener {
	final WordBuilderInit settingsActivity;

	MusicToggleListener(WordBuilderInit settingsActivity_) {
		settingsActivity = settingsActivity_;
	}

	public void onClick(View v) {
		// The old value is kept so that the player is touched only on a real change. Choosing the
		// state already in force still shows a toast but leaves playback alone.
		boolean prevMusic = WordBuilderInit.musicOn;
		if (v.getId() == R.id.musicon
				&& settingsActivity.musicOnCheck.isChecked()) {
			settingsActivity.musicOnCheck.setChecked(true);
			settingsActivity.musicOffCheck.setChecked(false);
			Toast.makeText(settingsActivity.getApplicationContext(),
					"Music Turned ON", Toast.LENGTH_SHORT).show();
			settingsActivity.musicDialog.dismiss();
			WordBuilderInit.musicOn = true;
		} else if (v.getId() == R.id.musicoff
				&& settingsActivity.musicOffCheck.isChecked()) {
			settingsActivity.musicOnCheck.setChecked(false);
			settingsActivity.musicOffCheck.setChecked(true);
			Toast.makeText(settingsActivity.getApplicationContext(),
					"Music Turned OFF", Toast.LENGTH_SHORT).show();
			WordBuilderInit.musicOn = false;
			settingsActivity.musicDialog.dismiss();
		} else {
			// Any other click, such as unchecking the box that is already checked, puts both boxes
			// back in line with the stored flag.
			settingsActivity.musicOnCheck.setChecked(WordBuilderInit.musicOn);
			settingsActivity.musicOffCheck.setChecked(!WordBuilderInit.musicOn);
		}

		if (prevMusic != WordBuilderInit.musicOn) {
			if (!WordBuilderInit.musicOn) {
				WordBuilderInit.player.stop();
			} else {
				try {
					// The off branch leaves the player stopped, so it is prepared again before
					// being looped and started.
					WordBuilderInit.player.prepare();

					WordBuilderInit.player.setLooping(true);
					WordBuilderInit.player.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

		settingsActivity.musicButton
				.setBackgroundResource(R.drawable.button_music);
	}

}
