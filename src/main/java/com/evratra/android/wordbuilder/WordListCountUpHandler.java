package com.evratra.android.wordbuilder;

import android.os.Handler;
import android.os.Message;

public class WordListCountUpHandler extends Handler {
	final WordList wordList;
	
	public WordListCountUpHandler(WordList wordList){
		super();
		this.wordList = wordList;
	}
	public void scheduleTick(long delay){

        // The argument is not used; the next tick is queued with no delay.
        sendMessage(obtainMessage(0));
    }
	@Override
	public void dispatchMessage(Message msg) {
		
		super.dispatchMessage(msg);
	}
    @Override
    public void handleMessage(Message m){
        // Counts tickCount up to the score, one per message. It shows the count in the score box
        // every third tick, plays a sound every second tick and always shows the final value.
        if(wordList.tickCount < WordBuilder.score)
        {
        	wordList.tickCount++;
        	if(wordList.tickCount == WordBuilder.score)
        	{
			wordList.yourScoreValue.setText(""+wordList.tickCount);
			wordList.playSound(5);
		}
		else{
			if(wordList.tickCount%3 == 0)
			{
				wordList.yourScoreValue.setText(""+wordList.tickCount);
			}
			if(wordList.tickCount%2 == 0) wordList.playSound(5);
			
		}
   		scheduleTick(0);
       }
        else
        {
            // Finished: the sort and update handlers fill both word lists.
            wordList.playSound(1);    
		wordList.running = false;
		wordList.sortHandler   = new WordListSortHandler(wordList);
		wordList.updateHandler = new WordListUpdateHandler(wordList);
		wordList.sortHandler.scheduleUpdate(0);
		wordList.updateHandler.scheduleUpdate(0);
        }
    }
}
