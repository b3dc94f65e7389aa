/*
 * Handles a click in the timer dialog for the one-minute option. It marks only the first of the
 * six duration slots, checks only its own box, closes the dialog and sets the shared duration to
 * 60000 ms.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.widget.Toast;

/**
 * Listens for a click event to set the play timer duration for 1 minute.
 */
class OneMinuteOptionListener implements View.OnClickListener {
	final WordBuilderInit settingsActivity;
	OneMinuteOptionListener(WordBuilderInit settingsActivity_) {
		settingsActivity = settingsActivity_;
	}

	public void onClick(View v) {

		// Nothing changes unless the clicked view has this id and its box ends up checked, so
		// unchecking the box leaves the earlier choice in place.
		if (v.getId() == R.id.chkTwo && settingsActivity.oneMinCheck.isChecked()) {
			settingsActivity.timerChoices[0] = true;
			settingsActivity.timerChoices[1] = false;
			settingsActivity.timerChoices[2] = false;
			settingsActivity.timerChoices[3] = false;
			settingsActivity.timerChoices[4] = false;
			settingsActivity.timerChoices[5] = false;

			settingsActivity.oneMinCheck.setChecked(true);
			settingsActivity.twoMinCheck.setChecked(false);
			settingsActivity.threeMinCheck.setChecked(false);
			settingsActivity.fourMinCheck.setChecked(false);
			settingsActivity.fifteenMinCheck.setChecked(false);
			settingsActivity.thirtyMinCheck.setChecked(false);
			Toast.makeText(settingsActivity.getApplicationContext(),
					"1 Minutes selected", Toast.LENGTH_SHORT).show();
			settingsActivity.timerDialog.dismiss();
			WordBuilderInit.timerDuration = 60000;
		}
		// The settings button background is reset on every click, whether or not the option
		// matched.
		WordBuilderInit.settingsButton.setBackgroundResource(R.drawable.button_settings);
	}
}
