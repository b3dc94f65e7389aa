/*
 * When run, stops the sound stream at the head of the start view's playingStreams vector.
 */
package com.evratra.android.wordbuilder;

// Stop the first playing sound stream
class StopSoundRunnable implements Runnable
{
	final WordBuilderStartView owner;

	StopSoundRunnable(WordBuilderStartView instance)
	{
		this.owner = instance;
	}

	@Override
	public void run()
	{
		// The check avoids firstElement failing on an empty vector. The id is not removed, so
		// every run targets the same oldest stream.
		if (!owner.playingStreams.isEmpty())
			owner.soundPool.stop((Integer) owner.playingStreams
					.firstElement());
	}
}
