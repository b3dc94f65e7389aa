/*
 * Fills leftListView from listData sorted shortest first, shows the last and longest entry in
 * eightLetterWordView, highlights the first and shortest word, and starts the music player when
 * music is on.
 */
package com.evratra.android.wordbuilder;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import java.util.Collections;

public class WordListUpdateHandler extends Handler {
	final WordList wordList;
	
	public WordListUpdateHandler(WordList wordList)
	{
		super();
		this.wordList = wordList;
	}
	public void scheduleUpdate(long delay){

        // Pending messages are removed first, so several calls made before one runs give a single
        // update.
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), delay);
    }
	@Override
	public void dispatchMessage(Message msg) {
		
		super.dispatchMessage(msg);
	}
    @Override
    public void handleMessage(Message m){
    	
    	super.handleMessage(m);
    	 DisplayMetrics displayMetrics = new DisplayMetrics();
    		wordList.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    		
    		int densityDpi = displayMetrics.densityDpi;
        Collections.sort(wordList.listData,new WordLengthComparator(wordList));
        // listData must not be empty here, because get(size-1) and get(0) fail on an empty list.
        wordList.eightLetterWordView.setText((CharSequence)wordList.listData.get(wordList.listData.size()-1));
        wordList.leftListView.setAdapter(new WordGridAdapter(wordList,wordList.listData,wordList.scale,densityDpi));
        wordList.highlightWord((String)wordList.listData.get(0));
        if(WordBuilderInit.musicOn)
        {
        	WordBuilderInit.player.start();
        }
    }
}
