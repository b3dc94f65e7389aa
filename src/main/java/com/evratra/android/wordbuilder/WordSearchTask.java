package com.evratra.android.wordbuilder;

import android.os.AsyncTask;

/**
 * An asynchronous task that builds the word list in a background thread.
 */
public class WordSearchTask extends AsyncTask<Void, Void, Void> {
	final WordBuilder wordBuilder;
	
	public WordSearchTask(WordBuilder wordBuilder_) {
		wordBuilder =  wordBuilder_;
	}
	
	/**
	 * Runs on the background thread. Both steps are skipped if the task was already cancelled. The
	 * prefix list is built before words are queried. The printed time is in milliseconds.
	 */
	protected Void computeWords(Void... params) {
		long startTime = System.currentTimeMillis();
		if (!isCancelled()) {
			wordBuilder.wordFinder.buildPrefixList();

			wordBuilder.wordFinder.queryWords();
		}

		long endTime = System.currentTimeMillis();
		System.out.println("thread execution time is" + (endTime - startTime));
		return null;
	}

	/**
	 * Runs on the UI thread. The label is left unchanged when no words were found.
	 */
	protected void showResult(Void v) {
		super.onPostExecute(v);

		if (wordBuilder.wordFinder.getDisplayWords().size() > 0) {
			wordBuilder.wordFoundText.setText("Words Found: ("
					+ wordBuilder.foundCount + " / "
					+ wordBuilder.wordFinder.getDisplayWords().size() + ")");
		} 
	}

	protected void reportProgress(Void... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return computeWords(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Drops the screen's reference to this task once it is cancelled.
		wordBuilder.wordsTask = null;
	}

	@Override
	protected void onPostExecute(Void v) {
		showResult(v);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Runs on the UI thread before the background work, so the finder already exists when
		// computeWords uses it.
		String twoRows = wordBuilder.twoRowWords[0] + wordBuilder.twoRowWords[1];

		/*
		 * join the two rows, one letter a tile (a Q tile is already "q"), and
		 * create the word finder from them
		 */
		wordBuilder.wordFinder = new WordFinder(4, wordBuilder.letterGrid, twoRows, wordBuilder);
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		reportProgress(values);
	}

}
