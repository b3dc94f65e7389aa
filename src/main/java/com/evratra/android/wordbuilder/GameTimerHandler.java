package com.evratra.android.wordbuilder;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Handles the updates of the in game countdown timer
 */
public class GameTimerHandler extends Handler {
	final WordBuilder wordBuilder;

	public GameTimerHandler(WordBuilder wordBuilder_) {
		wordBuilder = wordBuilder_;
	}

	/**
	 * Pending ticks are removed first, so at most one is ever queued and repeated calls cannot
	 * speed up the countdown.
	 */
	public void scheduleTick(long delay) {
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), delay);
	}

	/**
	 * Overrides dispatchMessage without calling super, so handleMessage below never runs for these
	 * messages.
	 */
	public void dispatchMessage(Message msg) {
		if (wordBuilder.resumed && wordBuilder.gameInProgress) {

			// The time left is pausedTime minus the time since startTime. For
			// example, 120000 - 45500 = 74500 ms shows "01 : 14".
			wordBuilder.timeLeft = wordBuilder.pausedTime
					- (System.currentTimeMillis() - wordBuilder.startTime);

			if (wordBuilder.timeLeft > 0) {
				// Normal countdown

				if (wordBuilder.timeLeft / 1000 / 60 != 0) {
					// Minutes and seconds below 10 get a leading zero, e.g. 65000 ms shows "01 :05"
					// and 615000 ms "10 : 15". Under a minute the separator has no leading space,
					// e.g. 9000 ms shows "00:09".
					if ((wordBuilder.timeLeft / 1000 % 60) > 9) {

						wordBuilder.timerText.setText((wordBuilder.timeLeft / 1000 / 60 > 9 ? "" : "0")
								+ wordBuilder.timeLeft / 1000 / 60 + " : "
								+ wordBuilder.timeLeft / 1000 % 60);
					} else {
						wordBuilder.timerText.setText((wordBuilder.timeLeft / 1000 / 60 > 9 ? "" : "0")
								+ wordBuilder.timeLeft / 1000 / 60 + " :0"
								+ wordBuilder.timeLeft / 1000 % 60);
					}

				} else {

					if ((wordBuilder.timeLeft / 1000 % 60) > 9) {

						wordBuilder.timerText.setText("0"
								+ wordBuilder.timeLeft / 1000 / 60 + ": "
								+ wordBuilder.timeLeft / 1000 % 60);
					} else {
						wordBuilder.timerText.setText("0"
								+ wordBuilder.timeLeft / 1000 / 60 + ":0"
								+ wordBuilder.timeLeft / 1000 % 60);
					}
				}

				// Setting lastTenSecondsShown to 1 makes the last-ten-seconds switch run only once
				// per game.
				if (wordBuilder.timeLeft < 10000 && wordBuilder.lastTenSecondsShown != 1) {

					if (WordBuilderInit.musicOn) {
						WordBuilderInit.player.pause();
						wordBuilder.playRankingMusic();
					}
					wordBuilder.lastTenSecondsShown = 1;
					wordBuilder.timerText.setBackgroundResource(R.color.yellow);
				}

				scheduleTick(1000);

			} else {

				// timerEnabled is cleared first, so a later tick cannot end the game twice. No
				// further tick is scheduled, so the countdown stops here.
				if (wordBuilder.timerEnabled && wordBuilder.gameInProgress) {

					wordBuilder.timerEnabled = false;

					wordBuilder.interactive = false;

					if (WordBuilderInit.musicOn) {
						WordBuilder.music.release();
					}

					wordBuilder.finish();

					Intent wordIntent = new Intent(wordBuilder, WordList.class);

					wordIntent.putStringArrayListExtra("list_data",
							wordBuilder.wordFinder.getDisplayWords());
					wordBuilder.startActivity(wordIntent);

					wordBuilder.backupDb = wordBuilder.openOrCreateDatabase("scoredb.db",
							Context.MODE_PRIVATE, null);
					ContentValues values = new ContentValues();
					values.put("score", WordBuilder.score);
					wordBuilder.backupDb.insert("score", null, values);
					wordBuilder.backupDb.close();
				}

			}
		} else if (!wordBuilder.resumed) {
			// While paused, polls every 100 ms. If the screen is resumed but no game is in
			// progress, ticking stops.
			scheduleTick(100);
		}

	}

	@Override
	public void handleMessage(Message msg) {

	}
}
