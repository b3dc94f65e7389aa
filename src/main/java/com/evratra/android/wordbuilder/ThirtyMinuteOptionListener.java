/*
 * Handles a click in the timer dialog for the thirty-minute option. It marks only the last of the
 * six duration slots (index 5), checks only its own box, closes the dialog and sets the shared
 * duration to 1800000 ms, which is 30 × 60000.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.widget.Toast;

/**
 * Listens for a click event to set the play timer duration for 30 minutes
 */
class ThirtyMinuteOptionListener implements View.OnClickListener {
	final WordBuilderInit settingsActivity;
	ThirtyMinuteOptionListener(WordBuilderInit settingsActivity_) {
		settingsActivity = settingsActivity_;
	}

	public void onClick(View v) {

		// Nothing changes unless the clicked view has this id and its box ends up checked, so
		// unchecking the box keeps the earlier duration.
		if (v.getId() == R.id.chkThirty
				&& settingsActivity.thirtyMinCheck.isChecked()) {
			settingsActivity.timerChoices[0] = false;
			settingsActivity.timerChoices[1] = false;
			settingsActivity.timerChoices[2] = false;
			settingsActivity.timerChoices[3] = false;
			settingsActivity.timerChoices[4] = false;

			settingsActivity.timerChoices[5] = true;

			settingsActivity.oneMinCheck.setChecked(false);
			settingsActivity.twoMinCheck.setChecked(false);
			settingsActivity.threeMinCheck.setChecked(false);
			settingsActivity.fourMinCheck.setChecked(false);
			settingsActivity.fifteenMinCheck.setChecked(false);
			settingsActivity.thirtyMinCheck.setChecked(true);

			Toast.makeText(settingsActivity.getApplicationContext(),
					"30 Minutes selected", Toast.LENGTH_SHORT).show();
			settingsActivity.timerDialog.dismiss();
			WordBuilderInit.timerDuration = 1800000;
		}
		// The settings button background is reset on every click, matched or not.
		WordBuilderInit.settingsButton.setBackgroundResource(R.drawable.button_settings);
	}
}
