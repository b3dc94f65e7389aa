package com.evratra.android.wordbuilder;

import android.content.Intent;

// Start the game if no word was selected, then mark all words as selected
class ModeSelectRunnable implements Runnable
{
	final WordBuilderStartView owner;
	
	ModeSelectRunnable(WordBuilderStartView owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void run()
	{
		// Starts the game only when none of the first five words is selected. The loop below still
		// runs, so every word ends up selected and a second run does not start it again.
		if (!owner.wordSelected[0] && !owner.wordSelected[1]
				&& !owner.wordSelected[2] && !owner.wordSelected[3]
				&& !owner.wordSelected[4]) {
			// If no words were selected then start the game
			owner.playSound(1);
			owner.finish();
			owner.startActivity(new Intent(owner, WordBuilder.class));
		}

		for (int i = 0; i < owner.wordViews.length; i++) {
			owner.wordViews[i].setBackgroundResource(R.drawable.select_mode);
			owner.wordSelected[i] = true;
		}
	}
}
