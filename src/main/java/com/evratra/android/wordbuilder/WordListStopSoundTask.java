/*
 * Stops the stream whose ID is first in playingStreams, if there is one; the ID itself stays in
 * the list.
 */
package com.evratra.android.wordbuilder;

class WordListStopSoundTask implements Runnable
{
	final WordList wordList;

	WordListStopSoundTask(WordList wordList)
	{
		super();
		this.wordList = wordList;
	}
	public void run()
	{   
		if(!wordList.playingStreams.isEmpty())
		{
			wordList.soundPool.stop((Integer)wordList.playingStreams.firstElement());
		}
	}
}
