package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests and the start: it knows the app's media, starts the manifest's
 * launcher activity, touches views as a finger would and runs the main looper.
 */
final class Host {

	static ActivityController<? extends Activity> launch() throws Exception {
		// A new process: the settings start from their defaults.
		WordBuilderInit.timerDuration = 120000;
		WordBuilderInit.musicOn = true;
		// The host knows the app's media. An hour long each: the host's players repeat a looping
		// clip's end once per start call, so short clips would flood the main looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evratra.android.wordbuilder");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup();
	}

	/** The start screen, once its dictionary is in place. */
	static WordBuilderInit startScreen() throws Exception {
		WordBuilderInit init = (WordBuilderInit) launch().get();
		idleUntil(() -> init.dictionaryExists);
		return init;
	}

	/** Touches the start screen's play control and starts the game screen it asks for. */
	static WordBuilder startRound(WordBuilderInit init) {
		touch(init.findViewById(R.id.slidekeyview));
		return playRound(shadowOf(init).getNextStartedActivity());
	}

	static WordBuilder playRound(Intent intent) {
		WordBuilder game = Robolectric.buildActivity(WordBuilder.class, intent).setup().get();
		idleUntil(() -> game.wordsTask.getStatus() == AsyncTask.Status.FINISHED);
		return game;
	}

	/**
	 * Makes word (as stored, "qu" as "q") the only 8-letter word a round can be dealt, from any
	 * of the tables dicta to dictj. It stays in the dictionary once when its first letter is the
	 * only one of a to j on the board ("aqanauts": dicta).
	 */
	static void dealOnly(WordBuilderInit init, String word) {
		SQLiteDatabase db = init.openOrCreateDatabase("dictionarywithwordquality.db", 0, null);
		for (char c = 'a'; c <= 'j'; c++) {
			db.execSQL("UPDATE dict" + c + " SET wordquality = 0");
			db.execSQL("INSERT INTO dict" + c + " VALUES (?, 1)", new Object[] { word });
		}
		db.execSQL("DELETE FROM dict" + word.charAt(0) + " WHERE word = ? AND wordquality = 0",
				new Object[] { word });
		db.close();
	}

	/** Touches the board tiles that spell word (as stored, "qu" as "q"), each tile once. */
	static void spell(WordBuilder game, String word) {
		Set<Integer> used = new HashSet<Integer>();
		for (char c : word.toCharArray())
			for (int i = 0; i < 8; i++)
				if (!used.contains(i) && game.boardTiles[i].getText().toString().equalsIgnoreCase("" + c)) {
					used.add(i);
					touch(game.boardTiles[i]);
					break;
				}
		assertEquals(word.length(), used.size());
	}

	static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** Fails unless each of the activity's views lies whole inside the window, a text on one line. */
	static void assertWhole(Activity activity, int... ids) {
		// The next frame lays the window out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		for (int id : ids) {
			View view = activity.findViewById(id);
			Rect shown = new Rect();
			String name = view.getResources().getResourceEntryName(view.getId());
			assertTrue(name, view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
					&& shown.height() == view.getHeight());
			if (view instanceof TextView)
				assertEquals(name, 1, ((TextView) view).getLineCount());
		}
	}

	static void idleUntil(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}
}
