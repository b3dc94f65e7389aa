/*
 * Robolectric tests of a round on the game screen: dictionary unzip, dealing, building and
 * submitting words, shuffle, pause, countdown, back, rotation and leaving the app. Most tests let
 * only "aqanauts" be dealt through Host.dealOnly, so the board's letters are known. Tiles are
 * touched by letter with Host.spell. The board, the word being built, the timer and the found text
 * are read through the static helpers here. Time advances only when the main looper is idled for a
 * set duration, which runs the countdown's ticks.
 */
package com.evratra.android.wordbuilder;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	/**
	 * Every control of the game layout that assertWhole checks, in both orientations.
	 */
	static final int[] CONTROLS = { R.id.number1, R.id.number2, R.id.number3, R.id.number4,
			R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9, R.id.number10,
			R.id.number11, R.id.number12, R.id.number13, R.id.number14, R.id.number15, R.id.number16,
			R.id.submitbutton, R.id.cancelbutton, R.id.reshuffle, R.id.pausebutton, R.id.facebookicon,
			R.id.timertext, R.id.score, R.id.wordfoundtxt, R.id.found_word_list };

	/**
	 * Lowercases, then sorts the characters, so "Sat" gives "ast" and a "Q" tile reads as "q".
	 */
	static String sorted(String letters) {
		char[] chars = letters.toLowerCase().toCharArray();
		Arrays.sort(chars);
		return new String(chars);
	}

	/**
	 * Tile order as shown, unsorted, so a shuffle can change this string while sorted() of it
	 * stays the same.
	 */
	static String board(WordBuilder game) {
		String letters = "";
		for (TextView tile : game.boardTiles)
			letters += tile.getText();
		return letters;
	}

	static String word(WordBuilder game) {
		String letters = "";
		for (TextView tile : game.currentWordTiles)
			letters += tile.getText();
		return letters;
	}

	/** The timer text, "01 : 05" or "00:09", in seconds. */
	static int secondsLeft(WordBuilder game) {
		// Keeping only digits turns both "01 : 05" and "00:09" into four digits. "0105" gives 1 *
		// 60 + 5 = 65 seconds.
		String digits = game.timerText.getText().toString().replaceAll("[^0-9]", "");
		return Integer.parseInt(digits.substring(0, 2)) * 60 + Integer.parseInt(digits.substring(2));
	}

	static String found(WordBuilder game) {
		return game.wordFoundText.getText().toString();
	}

	/**
	 * A round in which word is the only 8-letter word that can be dealt.
	 */
	static WordBuilder dealtRound(String word) throws Exception {
		WordBuilderInit init = Host.startScreen();
		Host.dealOnly(init, word);
		return Host.startRound(init);
	}

	/** A start screen whose dictionary archive breaks off halfway, as when reading it fails. */
	static class ArchiveCutShort extends WordBuilderInit {
		@Override
		public Resources getResources() {
			// The wrapper keeps the real assets, metrics and configuration, and changes only
			// openRawResource.
			Resources real = super.getResources();
			return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
				@Override
				public InputStream openRawResource(int id) {
					try {
						byte[] archive = real.openRawResource(id).readAllBytes();
						// Only the first half of the archive's bytes is returned, for example 1000
						// of 2000, so the unzip runs out of input partway.
						return new ByteArrayInputStream(archive, 0, archive.length / 2);
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
				}
			};
		}
	}

	@Test
	public void firstLaunchUnzipsTheDictionaryWithItsProgressDialog() throws Exception {
		// An unzip that breaks off leaves no part of the dictionary, so the next launch unzips it.
		WordBuilderInit cut = Robolectric.buildActivity(ArchiveCutShort.class).get();
		// The activity is only built, not created, so the task's dialog is set here.
		// doInBackground then runs straight on the test thread.
		cut.initDialog = new ProgressDialog(cut);
		new DictionaryUnzipTask(cut).doInBackground();
		// The broken unzip must leave no database file behind.
		assertFalse(cut.getDatabasePath("dictionarywithwordquality.db").exists());
		WordBuilderInit init = Host.startScreen();
		// A normal launch then unzips again and dismisses its dialog.
		assertTrue(shadowOf(init.initDialog).hasBeenDismissed());
		SQLiteDatabase db = init.openOrCreateDatabase("dictionarywithwordquality.db", 0, null);
		// In LIKE, 'dict_' matches "dict" plus one character. 26 tables must exist, one per first
		// letter.
		Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE name LIKE 'dict_'", null);
		assertEquals(26, tables.getCount());
		tables.close();
		db.close();
	}

	@Test
	public void newRoundDealsAScrambledEightLetterWordAndCountsItsWords() throws Exception {
		// No dealOnly here: the round uses the unzipped dictionary as it is.
		WordBuilder game = Host.startRound(Host.startScreen());
		String tiles = sorted(board(game));
		assertEquals(8, tiles.length());
		int possible = game.wordFinder.getDisplayWords().size();
		assertTrue(possible > 0);
		assertEquals("Words Found: (0 / " + possible + ")", found(game));
		SQLiteDatabase db = game.openOrCreateDatabase("dictionarywithwordquality.db", 0, null);
		boolean dealt = false;
		// At least one possible word must be the dealt one: its stored form has the board's
		// letters and quality 1. Each word is looked up in the table of its stored first letter.
		for (Object word : game.wordFinder.getDisplayWords()) {
			String stored = word.toString().replace("qu", "q");
			Cursor quality = db.rawQuery("SELECT wordquality FROM dict" + stored.charAt(0) + " WHERE word = ?",
					new String[] { stored });
			quality.moveToFirst();
			dealt |= sorted(stored).equals(tiles) && quality.getInt(0) == 1;
			quality.close();
		}
		db.close();
		assertTrue(dealt);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void touchedTilesBuildTheWordAndTheLastLetterOrClearTakesThemOff() throws Exception {
		WordBuilder game = dealtRound("aqanauts");
		Host.spell(game, "sat");
		assertEquals("sat", word(game));
		Host.assertWhole(game, CONTROLS);
		// Slot 7 is empty and slot 1 is not the last letter, so neither touch changes the word.
		// Touching slot 2, the last letter, takes "t" off.
		Host.touch(game.currentWordTiles[7]);
		Host.touch(game.currentWordTiles[1]);
		assertEquals("sat", word(game));
		Host.touch(game.currentWordTiles[2]);
		assertEquals("sa", word(game));
		// Clear empties both the word and the list of selected tiles.
		game.cancelButton.performClick();
		assertEquals("", word(game));
		assertTrue(game.selectedViews.isEmpty());
	}

	@Test
	public void submitScoresNewDictionaryWordsByLengthWithQuAsTwoLetters() throws Exception {
		WordBuilder game = dealtRound("aqanauts");
		int possible = game.wordFinder.getDisplayWords().size();
		Host.spell(game, "sqat");
		game.submitButton.performClick();
		// "squat" scores 5, with qu counted as two letters.
		assertEquals(5, WordBuilder.score);
		assertEquals("Words Found: (1 / " + possible + ")", found(game));
		assertEquals(Arrays.asList("squat"), WordBuilder.foundWords);
		// None of these adds points: "sqat" repeats a found word, and the other two are not
		// accepted.
		for (String repeatOrNoWord : new String[] { "sqat", "tqn", "at" }) {
			Host.spell(game, repeatOrNoWord);
			game.submitButton.performClick();
			assertEquals(5, WordBuilder.score);
		}
		// All eight tiles spell "aquanauts", which adds 10 and brings the score from 5 to 15. A
		// submit also clears the word.
		Host.spell(game, "aqanauts");
		game.submitButton.performClick();
		assertEquals(15, WordBuilder.score);
		assertEquals("15", game.scoreText.getText().toString());
		assertEquals("", word(game));
	}

	@Test
	public void shuffleKeepsTheLettersAndClearsTheWord() throws Exception {
		WordBuilder game = dealtRound("aqanauts");
		String before = sorted(board(game));
		Host.spell(game, "sat");
		// A shuffle after building "sat" keeps the letters, empties the word and clears the
		// selected tiles.
		game.reshuffleButton.performClick();
		assertEquals(before, sorted(board(game)));
		assertEquals("", word(game));
		assertTrue(game.selectedViews.isEmpty());
	}

	@Test
	public void pauseStopsTheCountdownAndResumeGoesOnFromTheTimeLeft() throws Exception {
		WordBuilder game = dealtRound("aqanauts");
		// After ten seconds the time left and the timer text are recorded, then pause is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		long left = game.timeLeft;
		String shown = game.timerText.getText().toString();
		game.pauseButton.performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// 30 paused seconds must change neither timeLeft nor the text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(left, game.timeLeft);
		assertEquals(shown, game.timerText.getText().toString());
		// The positive button resumes. Five more seconds must take more than 4000 and at most 5000
		// ms off timeLeft, so the count goes on from the stored value.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The text follows the ticks, one a second.
		assertTrue(left - game.timeLeft > 4000 && left - game.timeLeft <= 5000);
	}

	@Test
	public void countdownTurnsYellowThenSavesTheScoreAndOpensTheResults() throws Exception {
		WordBuilder game = dealtRound("aqanauts");
		// With a 120-second timer the display starts at 119 seconds or more.
		assertTrue(secondsLeft(game) >= 119);
		Host.spell(game, "sqat");
		game.submitButton.performClick();
		// After 111 seconds fewer than 10 are left, and the timer background is opaque yellow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(111));
		assertTrue(secondsLeft(game) < 10);
		assertEquals(0xFFFFFF00, ((ColorDrawable) game.timerText.getBackground()).getColor());
		// Ten more seconds pass the end. The game finishes and starts the results with its
		// possible words under "list_data". The last stored score row is this round's 5.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(game.isFinishing());
		Intent results = shadowOf(game).getNextStartedActivity();
		assertEquals(WordList.class.getName(), results.getComponent().getClassName());
		assertEquals(game.wordFinder.getDisplayWords(), results.getStringArrayListExtra("list_data"));
		SQLiteDatabase db = game.openOrCreateDatabase("scoredb.db", 0, null);
		Cursor scores = db.rawQuery("SELECT score FROM score", null);
		assertTrue(scores.moveToLast());
		assertEquals(5, scores.getInt(0));
		scores.close();
		db.close();
	}

	@Test
	public void backEndsTheRoundAndClosesTheScreen() throws Exception {
		WordBuilder game = dealtRound("aqanauts");
		// Back finishes the screen and clears gameInProgress. Idling past the timer's end
		// afterwards starts no results screen.
		game.onBackPressed();
		assertTrue(game.isFinishing());
		assertFalse(game.gameInProgress);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
		assertEquals(null, shadowOf(game).getNextStartedActivity());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void rotationAndLeavingTheAppKeepTheBoardScoreFoundWordsAndTheWordBeingBuilt() throws Exception {
		WordBuilderInit init = Host.startScreen();
		// "eqations" holds the letters for "sqat", "sat" and "qote", all spelled below.
		Host.dealOnly(init, "eqations");
		Host.touch(init.findViewById(R.id.slidekeyview));
		ActivityController<WordBuilder> controller = Robolectric.buildActivity(WordBuilder.class,
				shadowOf(init).getNextStartedActivity()).setup();
		WordBuilder game = controller.get();
		// The wait here is for the possible-word list to fill.
		Host.idleUntil(() -> game.wordFinder.getDisplayWords().size() > 0);
		Host.spell(game, "sqat");
		game.submitButton.performClick();
		Host.spell(game, "sat");
		String board = board(game);
		Host.assertWhole(game, CONTROLS);
		RuntimeEnvironment.setQualifiers("+land");
		// game still refers to the same instance after the change. It must keep the board order,
		// the built "sat", the score and one found word.
		controller.configurationChange();
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, game.getResources().getConfiguration().orientation);
		assertEquals(board, board(game));
		assertEquals("sat", word(game));
		assertEquals("5", game.scoreText.getText().toString());
		assertEquals(1, ((android.widget.ListView) game.findViewById(R.id.found_word_list)).getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Host.assertWhole(game, CONTROLS);
		// Leaving the app and coming back keeps the round's score and words; the next word adds.
		controller.pause().stop().restart().resume();
		assertEquals(5, WordBuilder.score);
		assertEquals(Arrays.asList("squat"), WordBuilder.foundWords);
		// Cancel clears the "sat" left from before. Submitting "sat" again adds 3: 5 + 3 = 8,
		// listed after "squat".
		game.cancelButton.performClick();
		Host.spell(game, "sat");
		game.submitButton.performClick();
		assertEquals(8, WordBuilder.score);
		assertEquals(Arrays.asList("squat", "sat"), WordBuilder.foundWords);
		// A rotation shows just the word being built: a letter taken off stays off and its tile
		// can be picked again, and a shuffle leaves the pane empty.
		Host.spell(game, "qote");
		// Slot 3 holds the last letter, "e", so this touch takes it off before the rotation back
		// to portrait. The e tile is then picked again, and submitting "quote" adds 5, giving 13.
		Host.touch(game.currentWordTiles[3]);
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertEquals("Qot", word(game));
		Host.spell(game, "e");
		game.submitButton.performClick();
		assertEquals(13, WordBuilder.score);
		// A shuffle after building "sat" must leave the word pane empty, also after the next
		// rotation.
		Host.spell(game, "sat");
		game.reshuffleButton.performClick();
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertEquals("", word(game));
	}
}
