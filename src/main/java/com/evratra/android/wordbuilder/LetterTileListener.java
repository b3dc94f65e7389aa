package com.evratra.android.wordbuilder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Removes a letter that has been placed in the current word display area when
 * it is touched.
 */
class LetterTileListener implements View.OnTouchListener {
	final WordBuilder wordBuilder;

	LetterTileListener(WordBuilder wordBuilder_) {
		wordBuilder = wordBuilder_;
	}

	/**
	 * Always plays sound 0, even when the touch clears nothing. Returns false so the touch is not
	 * consumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		wordBuilder.playSound(0);

		int i = 0;
		TextView textView = (TextView) v;
		/*
		 * remove the touched letter from the displayed word if it is the last
		 * filled tile
		 */
		while (i < 8) {
			if (wordBuilder.currentWordTiles[i] == textView) {
				// Only the last filled tile can be cleared: the next tile is empty, or this is the
				// final tile at index 7. The i < 7 test keeps i + 1 inside the eight tiles.
				if (wordBuilder.currentWordTiles[i].getText() != ""
						&& ((i < 7 && wordBuilder.currentWordTiles[i + 1]
								.getText() == "") || (i == 7))) {
					wordBuilder.currentWordTiles[i].setText("");

					// The Q letter has its own base image, so its background is restored
					// separately.
					if (wordBuilder.selectedViews.get(i).getText() == "Q") {
						wordBuilder.selectedViews.get(i).setBackgroundResource(
								R.drawable.alphabetbase_qu);
					} else {
						wordBuilder.selectedViews.get(i).setBackgroundResource(
								R.drawable.alphabetbase);
					}

					wordBuilder.selectedViews.remove(Integer.valueOf(i));
					// The slots and the picked board positions go in the same order.
					wordBuilder.selectedTileIndices.remove(i);
				}
			}

			i++;
		}

		return false;
	}

}
