/*
 * Handles clicks on the fifteen-minute timer option. When the click leaves that box checked, it
 * makes fifteen minutes the only choice set, both in timerChoices and across the six check boxes.
 * It then closes the timer dialog and stores the duration in the static
 * WordBuilderInit.timerDuration.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

// Sets the 15 minutes option
class FifteenMinuteOptionListener implements OnClickListener
{
	final WordBuilderInit owner;

	FifteenMinuteOptionListener(WordBuilderInit instance)
	{
		this.owner = instance;
	}

	public void onClick(View v)
	{
		// The selection changes only for a click from chkFifteen that leaves the box checked. A
		// click that unchecks it keeps the earlier duration and leaves the dialog open.
		if (v.getId() == R.id.chkFifteen) {
			if (owner.fifteenMinCheck.isChecked()) {
				// Uncheck all other options
				owner.timerChoices[0] = false;
				owner.timerChoices[1] = false;
				owner.timerChoices[2] = false;
				owner.timerChoices[3] = false;
				// Slot 4 of timerChoices belongs to the fifteen-minute box, matching the check box
				// order below.
				owner.timerChoices[4] = true;
				owner.timerChoices[5] = false;
				owner.oneMinCheck.setChecked(false);
				owner.twoMinCheck.setChecked(false);
				owner.threeMinCheck.setChecked(false);
				owner.fourMinCheck.setChecked(false);
				owner.fifteenMinCheck.setChecked(true);
				owner.thirtyMinCheck.setChecked(false);
				Toast.makeText(owner.getApplicationContext(),
						"15 Minutes selected", Toast.LENGTH_SHORT).show();
				owner.timerDialog.dismiss();
				// 900000 ms = 15 × 60 × 1000.
				WordBuilderInit.timerDuration = 900000;
			}
		}
		// This runs on every click, whatever the view id or check state.
		WordBuilderInit.settingsButton
				.setBackgroundResource(R.drawable.button_settings);
	}
}
