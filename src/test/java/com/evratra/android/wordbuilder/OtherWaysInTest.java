/*
 * Robolectric tests for the ways into and out of a round other than the start screen's play
 * control: the swipe start view, the first screen, the page dialog opened from the game screen's
 * icon, and the interstitial each screen shows. Each test first brings up the start screen through
 * Host, so the dictionary exists. It then builds the screen under test directly and drives it with
 * touches or clicks. The main looper is idled for delayed work to run before its results are
 * checked.
 */
package com.evratra.android.wordbuilder;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratra.android.facebook.FacebookDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherWaysInTest {

	/** Moves a finger across the middles of the first cells of the five letter cells of the start view, then lifts it. */
	static void swipe(WordBuilderStartView view, int cells) {
		// Every event uses this same y, so the finger moves only sideways. ACTION_DOWN at x 0
		// starts left of the cells, and each move lands half a cell height to the right of a
		// cell's left edge.
		int y = (int) (view.scale * 45) + view.wordHeight / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
		for (int i = 0; i < cells; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
					view.wordViews[i].getLeft() + view.wordHeight / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
	}

	static boolean lit(WordBuilderStartView view, int cell) {
		// A cell counts as lit only when its background was created from the selection drawable.
		return shadowOf(view.wordViews[cell].getBackground()).getCreatedFromResId() == R.drawable.selection_icon;
	}

	@Test
	public void swipingAcrossAllFiveCellsStartsARound() throws Exception {
		Host.startScreen();
		WordBuilderStartView view = Robolectric.buildActivity(WordBuilderStartView.class).setup().get();
		// A swipe over three of the five cells lights up to the third cell. After 200 ms the
		// lighting is gone and no activity has started, so a partial swipe does not begin a round.
		swipe(view, 3);
		assertTrue(lit(view, 2) && !lit(view, 3));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(lit(view, 0));
		assertNull(shadowOf(view).getNextStartedActivity());
		// A full swipe plays the select sound, and after the delay the success sound. It then
		// finishes the view and leaves an intent that playRound opens as a round.
		swipe(view, 5);
		assertTrue(lit(view, 4));
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.select));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.success));
		assertTrue(view.isFinishing());
		Host.playRound(shadowOf(view).getNextStartedActivity());
	}

	@Test
	public void backOnTheStartViewReleasesTheMusicAndCloses() throws Exception {
		Host.startScreen();
		WordBuilderStartView view = Robolectric.buildActivity(WordBuilderStartView.class).setup().get();
		// Back must end the shared music player (its shadow reaches END) as well as finish the
		// view.
		view.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(WordBuilderInit.player).getState());
		assertTrue(view.isFinishing());
	}

	@Test
	public void firstScreenStartsARoundAndStaysBeneathIt() throws Exception {
		Host.startScreen();
		FirstScreen first = Robolectric.buildActivity(FirstScreen.class).setup().get();
		// Unlike the swipe view, the first screen is not finishing after its start button is
		// clicked, so it stays beneath the round.
		first.findViewById(R.id.startbutton).performClick();
		assertFalse(first.isFinishing());
		Host.playRound(shadowOf(first).getNextStartedActivity());
	}

	/** Taps the game screen's Facebook icon; the one page dialog it opened, on that screen. */
	static Dialog tapFacebookIcon(WordBuilder game) {
		// The shown-dialog count must rise by exactly one. The dialog's base context must be the
		// game activity passed in, so after a rotation the dialog belongs to the live instance.
		int shown = ShadowDialog.getShownDialogs().size();
		game.findViewById(R.id.facebookicon).performClick();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FacebookDialog && dialog.isShowing());
		assertSame(game, ((ContextWrapper) dialog.getContext()).getBaseContext());
		return dialog;
	}

	@Test
	public void facebookIconOpensOnePageDialogAlsoAfterARotationAndInTheNextRound() throws Exception {
		WordBuilderInit init = Host.startScreen();
		Host.touch(init.findViewById(R.id.slidekeyview));
		ActivityController<WordBuilder> round = Robolectric.buildActivity(WordBuilder.class,
				shadowOf(init).getNextStartedActivity()).setup();
		Dialog dialog = tapFacebookIcon(round.get());
		// The dialog's content holds a single text view whose text is the page address.
		assertEquals("https://m.facebook.com/pages/Example-Page/000000000000000",
				((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0))
						.getText().toString());
		// After the landscape change, round.get() returns the instance now in use, and its icon
		// must still open the dialog. Back then ends that round, and a fresh round started from
		// the same start screen is checked too.
		RuntimeEnvironment.setQualifiers("+land");
		round.configurationChange();
		tapFacebookIcon(round.get());
		round.get().onBackPressed();
		tapFacebookIcon(Host.startRound(init));
	}

	@Test
	public void eachScreensAdListenerShowsItsInterstitial() throws Exception {
		// The start screen's ad is already shown once it is set up. For each other screen the
		// looper is idled after setup or back before its flag is read. The results screen is fed
		// the round's display words under "list_data".
		WordBuilderInit init = Host.startScreen();
		assertTrue(init.interstitialAd.shown);
		WordBuilder game = Host.startRound(init);
		game.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.interstitialAd.shown);
		Intent results = new Intent().putStringArrayListExtra("list_data", game.wordFinder.getDisplayWords());
		WordList wordList = Robolectric.buildActivity(WordList.class, results).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wordList.interstitialAd.shown);
		WordBuilderStartView view = Robolectric.buildActivity(WordBuilderStartView.class).setup().get();
		view.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.interstitialAd.shown);
	}
}
