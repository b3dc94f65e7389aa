/*
 * Rebuilds rightListView from the shared found-word list, sorted shortest first, when its message
 * is handled.
 */
package com.evratra.android.wordbuilder;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import java.util.Collections;

public class WordListSortHandler extends Handler {
	final WordList wordList;
	
	public WordListSortHandler(WordList wordList){
		super();
		this.wordList = wordList;
	}
	public void scheduleUpdate(long delay){

        // Any pending message is dropped first, so calls made before one runs collapse into a
        // single update.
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
      	wordList.densityDpi = displayMetrics.densityDpi;
        // Sorts WordBuilder.foundWords in place, so everything else holding that list sees the new
        // order.
        Collections.sort(WordBuilder.foundWords,new WordLengthComparator(wordList));
        wordList.rightListView.setAdapter(new WordGridAdapter(wordList,WordBuilder.foundWords,wordList.scale,wordList.densityDpi));
    }
}
