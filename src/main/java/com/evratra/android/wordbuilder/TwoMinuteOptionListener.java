/*
 * Handles a click in the timer dialog for the two-minute option. It marks only slot index 1 of the
 * six duration slots, checks only the two-minute box, sets the shared duration to 120000 ms (2 ×
 * 60000) and closes the dialog.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.widget.Toast;

/**
 * Listens for a click event to set the play timer duration for 2 minutes
 */
class TwoMinuteOptionListener implements View.OnClickListener {

	final WordBuilderInit settingsActivity;
	TwoMinuteOptionListener(WordBuilderInit settingsActivity_) {
		settingsActivity = settingsActivity_;
	}

	public void onClick(View v) {

		// Nothing changes unless the clicked view has this id and the two-minute box is checked,
		// so unchecking the box keeps the earlier duration.
		if (v.getId() == R.id.chkThree
				&& settingsActivity.twoMinCheck.isChecked()) {
			settingsActivity.timerChoices[0] = false;
			settingsActivity.timerChoices[1] = true;
			settingsActivity.timerChoices[2] = false;
			settingsActivity.timerChoices[3] = false;
			settingsActivity.timerChoices[4] = false;
			settingsActivity.timerChoices[5] = false;

			settingsActivity.oneMinCheck.setChecked(false);
			settingsActivity.twoMinCheck.setChecked(true);
			settingsActivity.threeMinCheck.setChecked(false);
			settingsActivity.fourMinCheck.setChecked(false);
			settingsActivity.fifteenMinCheck.setChecked(false);
			settingsActivity.thirtyMinCheck.setChecked(false);
			Toast.makeText(settingsActivity.getApplicationContext(),
					"2 Minutes selected", Toast.LENGTH_SHORT).show();
			WordBuilderInit.timerDuration = 120000;
			settingsActivity.timerDialog.dismiss();
		}
		// The settings button background is reset on every click, whether or not the option
		// matched.
		WordBuilderInit.settingsButton.setBackgroundResource(R.drawable.button_settings);
	}
}
