/*
 * Handles clicks on the three-minute timer option. When the click leaves that box checked, it
 * makes three minutes the only choice set, both in timerChoices and across the six check boxes. It
 * then closes the timer dialog and stores the duration in the static
 * WordBuilderInit.timerDuration.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

// Sets the 3 minutes option
class ThreeMinuteOptionListener implements OnClickListener
{
	final WordBuilderInit owner;

	ThreeMinuteOptionListener(WordBuilderInit instance)
	{
		this.owner = instance;
	}

	public void onClick(View v)
	{
		// The selection changes only for a click from the view with id chkFour that leaves
		// threeMinCheck checked. Any other case keeps the earlier duration and leaves the dialog
		// open.
		if (v.getId() == R.id.chkFour) {
			if (owner.threeMinCheck.isChecked()) {
				// Uncheck all other options
				owner.timerChoices[0] = false;
				owner.timerChoices[1] = false;
				// Slot 2 of timerChoices belongs to the three-minute box.
				owner.timerChoices[2] = true;
				owner.timerChoices[3] = false;
				owner.timerChoices[4] = false;
				owner.timerChoices[5] = false;
				owner.oneMinCheck.setChecked(false);
				owner.twoMinCheck.setChecked(false);
				owner.threeMinCheck.setChecked(true);
				owner.fourMinCheck.setChecked(false);
				owner.fifteenMinCheck.setChecked(false);
				owner.thirtyMinCheck.setChecked(false);
				Toast.makeText(owner.getApplicationContext(),
						"3 Minutes selected", Toast.LENGTH_SHORT).show();
				owner.timerDialog.dismiss();
				// 180000 ms = 3 × 60 × 1000.
				WordBuilderInit.timerDuration = 180000;
			}
		}
		WordBuilderInit.settingsButton
				.setBackgroundResource(R.drawable.button_settings);
	}
}
