/*
 * Handles clicks on the four-minute timer option. When the click leaves that box checked, it makes
 * four minutes the only choice set, both in timerChoices and across the six check boxes. It then
 * closes the timer dialog and stores the duration in the static WordBuilderInit.timerDuration.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

// Sets the 4 minutes option
class FourMinuteOptionListener implements OnClickListener
{
	final WordBuilderInit owner;

	FourMinuteOptionListener(WordBuilderInit instance)
	{
		this.owner = instance;
	}

	public void onClick(View v)
	{
		// The selection changes only for a click from the view with id chkFive that leaves
		// fourMinCheck checked. Any other case keeps the earlier duration and leaves the dialog
		// open.
		if (v.getId() == R.id.chkFive) {
			if (owner.fourMinCheck.isChecked()) {
				// Uncheck all other options
				owner.timerChoices[0] = false;
				owner.timerChoices[1] = false;
				owner.timerChoices[2] = false;
				// Slot 3 of timerChoices belongs to the four-minute box.
				owner.timerChoices[3] = true;
				owner.timerChoices[4] = false;
				owner.timerChoices[5] = false;
				owner.oneMinCheck.setChecked(false);
				owner.twoMinCheck.setChecked(false);
				owner.threeMinCheck.setChecked(false);
				owner.fourMinCheck.setChecked(true);
				owner.fifteenMinCheck.setChecked(false);
				owner.thirtyMinCheck.setChecked(false);
				Toast.makeText(owner.getApplicationContext(),
						"4 Minutes selected", Toast.LENGTH_SHORT).show();
				owner.timerDialog.dismiss();
				// 240000 ms = 4 × 60 × 1000.
				WordBuilderInit.timerDuration = 240000;
			}
		}
		// This runs on every click, whatever the view id or check state.
		WordBuilderInit.settingsButton
				.setBackgroundResource(R.drawable.button_settings);
	}
}
