/*
 * Checks the start screen's settings under Robolectric: the round-length dialog, the music on/off
 * dialog, the volume screen, the back-press exit path and rotation. Each test gets the start
 * screen from Host, taps its buttons, and checks dialog state, toast text, button images and
 * WordBuilderInit's static fields. Those statics (timerDuration, musicOn, player, volume) outlive
 * a single activity instance, which is what the restart and rotation tests depend on. Dialog
 * callbacks and ad callbacks arrive through the main looper, so tests idle it before checking
 * their effects.
 */
package com.evratra.android.wordbuilder;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Returns the resource id that the view's background drawable was built from, so a test can
	 * tell a button's pressed image from its plain one.
	 */
	static int drawable(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * The check boxes live in the timer dialog's own view tree, so they are looked up there rather
	 * than in the activity.
	 */
	static boolean ticked(WordBuilderInit init, int box) {
		return ((android.widget.CheckBox) init.timerDialog.findViewById(box)).isChecked();
	}

	@Test
	public void tickingARoundLengthSetsTheNextCountdownAndCancelChangesNothing() throws Exception {
		WordBuilderInit init = Host.startScreen();
		Host.touch(init.settingsButton);
		assertEquals(R.drawable.button_settings_on, drawable(init.settingsButton));
		assertTrue(init.timerDialog.isShowing());
		assertTrue(ticked(init, R.id.chkThree));
		init.timerDialog.cancel();
		// The cancel is posted to the main looper, so it has to be run before the button image can
		// switch back.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.button_settings, drawable(init.settingsButton));
		// Cancelling leaves the length at 120000 ms, which is two minutes.
		assertEquals(120000, WordBuilderInit.timerDuration);
		// The timer dialog again after the music dialog.
		Host.touch(init.musicButton);
		init.musicDialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		Host.touch(init.settingsButton);
		assertTrue(init.timerDialog.isShowing());
		// Ticking the one-minute box shows a toast, closes the dialog and clears the other box.
		init.timerDialog.findViewById(R.id.chkTwo).performClick();
		assertEquals("1 Minutes selected", ShadowToast.getTextOfLatestToast());
		assertFalse(init.timerDialog.isShowing());
		assertTrue(ticked(init, R.id.chkTwo) && !ticked(init, R.id.chkThree));
		WordBuilder game = Host.startRound(init);
		// The range 59 to 60 allows for up to one second passing between the start of the round
		// and the read.
		assertTrue(RoundTest.secondsLeft(game) <= 60 && RoundTest.secondsLeft(game) >= 59);
	}

	@Test
	public void musicDialogTurnsTheMusicOffAndOnAgain() throws Exception {
		WordBuilderInit init = Host.startScreen();
		assertTrue(WordBuilderInit.player.isPlaying());
		Host.touch(init.musicButton);
		assertTrue(init.musicOnCheck.isChecked() && !init.musicOffCheck.isChecked());
		init.musicOffCheck.performClick();
		assertEquals("Music Turned OFF", ShadowToast.getTextOfLatestToast());
		assertFalse(WordBuilderInit.player.isPlaying());
		assertFalse(WordBuilderInit.musicOn);
		// Back, and the next start keeps the music off.
		init.onBackPressed();
		init = Robolectric.buildActivity(WordBuilderInit.class).setup().get();
		assertFalse(WordBuilderInit.player.isPlaying());
		Host.touch(init.musicButton);
		assertTrue(init.musicOffCheck.isChecked() && !init.musicOnCheck.isChecked());
		init.musicOnCheck.performClick();
		assertEquals("Music Turned ON", ShadowToast.getTextOfLatestToast());
		assertTrue(WordBuilderInit.player.isPlaying());
		assertEquals(R.drawable.button_music, drawable(init.musicButton));
	}

	@Test
	public void volumeBarSetsTheMusicVolumeAndCloseReturns() throws Exception {
		ActivityController<?> start = Host.launch();
		WordBuilderInit init = (WordBuilderInit) start.get();
		Host.touch(init.volumeButton);
		assertEquals(R.drawable.button_volume_on, drawable(init.volumeButton));
		// Robolectric does not launch the started activity, so the volume screen is built from the
		// intent that the tap recorded.
		Intent intent = shadowOf(init).getNextStartedActivity();
		// The start screen is paused so that the later resume can be checked, as if the volume
		// screen had covered it.
		start.pause();
		SeekBarVolume volume = Robolectric.buildActivity(SeekBarVolume.class, intent).setup().get();
		AudioManager audio = (AudioManager) volume.getSystemService(AudioManager.class);
		SeekBar bar = volume.findViewById(R.id.volumebar);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		// Progress 3 moves both the system music stream and the static volume field to 3.
		bar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(3, WordBuilderInit.volume);
		volume.findViewById(R.id.closebutton).performClick();
		assertTrue(volume.isFinishing());
		// Resuming the start screen puts the plain volume image back.
		start.resume();
		assertEquals(R.drawable.button_volume, drawable(init.volumeButton));
	}

	@Test
	public void backAsksForTheExitAdRestoresTheVolumeAndCloses() throws Exception {
		WordBuilderInit init = Host.startScreen();
		com.google.android.gms.ads.InterstitialAd startAd = init.interstitialAd;
		// A saved volume of 2 is planted so the test can check that back writes it to the music
		// stream.
		WordBuilderInit.volume = 2;
		init.onBackPressed();
		assertNotSame(startAd, init.interstitialAd);
		// Loading the ad posts its listener call to the main looper, so the show can only be seen
		// after the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(init.interstitialAd.shown);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(WordBuilderInit.player).getState());
		AudioManager audio = (AudioManager) init.getSystemService(AudioManager.class);
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(init.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void rotationRebuildsTheStartScreenForLandscapeAndKeepsItsOneMusicPlayer() throws Exception {
		ActivityController<?> start = Host.launch();
		Host.assertWhole(start.get(), StartScreenTest.CONTROLS);
		MediaPlayer music = WordBuilderInit.player;
		// Adding "+land" and then calling configurationChange recreates the activity in landscape.
		RuntimeEnvironment.setQualifiers("+land");
		start.configurationChange();
		WordBuilderInit init = (WordBuilderInit) start.get();
		Host.assertWhole(init, StartScreenTest.CONTROLS);
		// The top-left pixel has to match the landscape image, and the width has to match the
		// display width.
		assertEquals(BitmapFactory.decodeResource(init.getResources(), R.drawable.firstpageland).getPixel(0, 0),
				init.backgroundBitmap.getPixel(0, 0));
		assertEquals(init.getWindowManager().getDefaultDisplay().getWidth(), init.backgroundBitmap.getWidth());
		assertSame(music, WordBuilderInit.player);
		assertTrue(music.isPlaying());
		Host.touch(init.musicButton);
		init.musicOffCheck.performClick();
		assertFalse(music.isPlaying());
		// Back in portrait, the same player is still there and still stopped.
		RuntimeEnvironment.setQualifiers("+port");
		start.configurationChange();
		assertSame(music, WordBuilderInit.player);
		assertFalse(music.isPlaying());
	}
}
