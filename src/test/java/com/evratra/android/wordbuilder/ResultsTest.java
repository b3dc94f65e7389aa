/*
 * Robolectric tests of the results screen that follows a round. results() plays a fixed round
 * through Host: only "aqanauts" can be dealt, two earlier scores are stored, and "squat" is found.
 * The 120-second timer then runs out, and the screen is built from the intent the game started.
 * The tests check the tiles, the scores, the counts and both word lists, and which tiles light for
 * a tapped or scrolled-to word. They also cover play again, rotation and back, and require every
 * control in CONTROLS to lie whole on screen.
 */
package com.evratra.android.wordbuilder;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	/**
	 * Every control of the results layout that assertWhole checks, in both orientations.
	 */
	static final int[] CONTROLS = { R.id.eightletterword, R.id.imageView1, R.id.imageView2,
			R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7,
			R.id.imageView8, R.id.bestscoretext, R.id.bestscorevalue, R.id.myscore, R.id.yourscorevalue,
			R.id.wordscount_txt, R.id.wordscount, R.id.yourwordscount_txt, R.id.yourwordscount,
			R.id.newgame, R.id.possiblewords, R.id.listView1, R.id.userwords, R.id.listView2 };

	/** A round on "aquanauts" in which "squat" (5 points) is found, then its results screen. */
	static ActivityController<WordList> results() throws Exception {
		// Host.startScreen sets timerDuration to 120000, which the 121-second idle below outlasts.
		WordBuilderInit init = Host.startScreen();
		Host.dealOnly(init, "aqanauts");
		// Earlier scores 12 and 3 make the best score shown 12, higher than this round's 5.
		SQLiteDatabase scores = init.openOrCreateDatabase("scoredb.db", 0, null);
		scores.execSQL("INSERT INTO score (score) VALUES (?), (?)", new Object[] { 12, 3 });
		scores.close();
		WordBuilder game = Host.startRound(init);
		// "sqat" is the stored form of "squat": five letters with qu counted as two, which gives
		// the 5 points checked later.
		Host.spell(game, "sqat");
		game.submitButton.performClick();
		// 121 seconds covers the whole 120-second countdown, after which the game starts the
		// results activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
		Intent intent = shadowOf(game).getNextStartedActivity();
		ActivityController<WordList> controller = Robolectric.buildActivity(WordList.class, intent).setup();
		// The lists are filled by posted handler work, so the loop waits until the left list has
		// an adapter.
		Host.idleUntil(() -> controller.get().leftListView.getAdapter() != null);
		return controller;
	}

	static List<String> words(ListAdapter adapter) {
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			words.add(adapter.getItem(i).toString());
		return words;
	}

	/** The letters of the lit tiles, sorted, a Q tile as "q". */
	static String lit(WordList results) {
		// Both success drawables are checked: a Q tile lights with its own drawable.
		String letters = "";
		for (TextView tile : results.tileViews) {
			int drawable = shadowOf(tile.getBackground()).getCreatedFromResId();
			if (drawable == R.drawable.success_icon || drawable == R.drawable.success_qu)
				letters += tile.getText();
		}
		// Sorting makes the lit letters comparable with a word's letters whatever the board order.
		return RoundTest.sorted(letters);
	}

	static String letters(String word) {
		// The stored form, qu as q, sorted: "squat" becomes "sqat", then "aqst".
		return RoundTest.sorted(word.replace("qu", "q"));
	}

	static void assertShortestFirst(List<String> words) {
		// Each neighbouring pair must compare strictly below zero, so the list is in the
		// comparator's ascending order with no two entries equal.
		for (int i = 1; i < words.size(); i++)
			assertTrue(new WordLengthComparator(null).compare(words.get(i - 1), words.get(i)) < 0);
	}

	/**
	 * Native graphics mode measures real text, and assertWhole's one-line checks need that.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void showsTheRoundsTilesScoresAndSortedWordLists() throws Exception {
		// From Android 7 on, world-writable files are refused: the app's databases are its own.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		WordList results = results().get();
		String tiles = "";
		for (TextView tile : results.tileViews) {
			tiles += tile.getText();
			// A tile showing "Q" must use the qu base drawable.
			if (tile.getText().toString().equals("Q"))
				assertEquals(R.drawable.alphabetbase_qu, shadowOf(tile.getBackground()).getCreatedFromResId());
		}
		// The tiles hold the dealt word's letters in some order: "aquanauts" gives "aqanauts",
		// sorted "aaanqstu".
		assertEquals(letters("aquanauts"), RoundTest.sorted(tiles));
		assertEquals("12", results.bestScoreValue.getText().toString());
		assertEquals("5", results.yourScoreValue.getText().toString());
		List<String> possible = words(results.leftListView.getAdapter());
		// The possible-words count must equal the left list's length. The found count is 1, and
		// the right list holds only "squat".
		assertEquals("" + possible.size(), results.wordsCountView.getText().toString());
		assertEquals("1", results.yourWordsCountView.getText().toString());
		assertEquals(List.of("squat"), words(results.rightListView.getAdapter()));
		assertShortestFirst(possible);
		assertEquals("aquanauts", results.eightLetterWordView.getText().toString());
		// On opening, the tiles of the first, shortest possible word are lit.
		assertEquals(letters(possible.get(0)), lit(results));
		Host.assertWhole(results, CONTROLS);
	}

	@Test
	public void tappingAFoundOrAPossibleWordLightsJustItsTiles() throws Exception {
		WordList results = results().get();
		// An item click in either list lights just that word's letters: first the found "squat",
		// then the last possible word.
		results.rightListView.performItemClick(null, 0, 0);
		assertEquals(letters("squat"), lit(results));
		List<String> possible = words(results.leftListView.getAdapter());
		int last = possible.size() - 1;
		results.leftListView.performItemClick(null, last, 0);
		assertEquals(letters(possible.get(last)), lit(results));
	}

	@Test
	public void scrollingTheLongListLightsTheWordAtTheNewRow() throws Exception {
		WordList results = results().get();
		ListView list = results.leftListView;
		// The list must have more rows than views on screen, or the drag below could not scroll
		// it.
		assertTrue(list.getChildCount() < list.getCount());
		String before = lit(results);
		int bottom = list.getHeight() - 1;
		// A drag from the bottom edge up to the top, in 5-pixel steps at x 10, scrolls later rows
		// into view.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, bottom, 0));
		for (int y = bottom; y >= 0; y -= 5)
			list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The host leaves the list out of touch mode, so its selection follows the scroll.
		int row = list.getSelectedItemPosition();
		// The selection must move off row 0, and the lit tiles must change to that row's word.
		assertTrue(row > 0);
		assertEquals(letters(list.getAdapter().getItem(row).toString()), lit(results));
		assertFalse(before.equals(lit(results)));
	}

	@Test
	public void playAgainStartsANewRoundAndClosesTheResults() throws Exception {
		WordList results = results().get();
		// Play again finishes the results and starts a round. Only "aqanauts" can still be dealt,
		// so the board keeps its letters, and the static score is back at 0.
		results.newGameButton.performClick();
		assertTrue(results.isFinishing());
		WordBuilder game = Host.playRound(shadowOf(results).getNextStartedActivity());
		assertEquals(letters("aquanauts"), RoundTest.sorted(RoundTest.board(game)));
		assertEquals(0, WordBuilder.score);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void rotationRebuildsTheSameResultsAndBackClosesThem() throws Exception {
		ActivityController<WordList> controller = results();
		WordList results = controller.get();
		Host.assertWhole(results, CONTROLS);
		List<String> possible = words(results.leftListView.getAdapter());
		RuntimeEnvironment.setQualifiers("+land");
		// results still refers to the instance obtained before the change. Its lists, scores and
		// dealt word must match what was shown in portrait.
		controller.configurationChange();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(possible, words(results.leftListView.getAdapter()));
		assertEquals(List.of("squat"), words(results.rightListView.getAdapter()));
		assertEquals("5", results.yourScoreValue.getText().toString());
		assertEquals("12", results.bestScoreValue.getText().toString());
		assertEquals("aquanauts", results.eightLetterWordView.getText().toString());
		Host.assertWhole(results, CONTROLS);
		assertFalse(results.isFinishing());
		// The screen is not finishing until back is pressed.
		results.onBackPressed();
		assertTrue(results.isFinishing());
	}
}
