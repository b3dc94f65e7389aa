/*
 * Stops the stream whose id is first in the game's stream id vector. With an empty vector it does
 * nothing.
 */
package com.evratra.android.wordbuilder;

/**
 * Stops the play of a sound
 */
class SoundStopTask implements Runnable {
	final WordBuilder wordBuilder;

	SoundStopTask(WordBuilder wordBuilder_) {
		wordBuilder = wordBuilder_;
	}

	public void run() {
		if (!wordBuilder.streamIds.isEmpty()) {
			wordBuilder.soundPool.stop(wordBuilder.streamIds.firstElement());
		}
	}

}
