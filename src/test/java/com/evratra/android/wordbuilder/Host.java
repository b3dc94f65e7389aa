package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests and the start: it knows the app's media, starts the manifest's
 * launcher activity, touches views as a finger would and runs the main looper.
 */
final class Host {

	static Activity launch() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evratra.android.wordbuilder");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** The start screen, once its dictionary is in place. */
	static WordBuilderInit startScreen() throws Exception {
		WordBuilderInit init = (WordBuilderInit) launch();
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

	static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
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
