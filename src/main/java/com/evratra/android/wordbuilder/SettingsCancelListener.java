package com.evratra.android.wordbuilder;

import android.content.DialogInterface;

/**
 * Listens for a dialog cancel event, triggered when the dialog is removed
 * from display without making a choice
 */
class SettingsCancelListener implements DialogInterface.OnCancelListener {
	final WordBuilderInit settingsActivity;

	SettingsCancelListener(WordBuilderInit settingsActivity_) {
		settingsActivity = settingsActivity_;
	}

	/**
	 * restore the settings and music button backgrounds
	 */
	public void onCancel(DialogInterface dialog) {
		// Cancelling changes no setting. settingsButton is static on WordBuilderInit, while
		// musicButton belongs to this activity instance.
		WordBuilderInit.settingsButton.setBackgroundResource(R.drawable.button_settings);
		settingsActivity.musicButton.setBackgroundResource(R.drawable.button_music);
	}

}
