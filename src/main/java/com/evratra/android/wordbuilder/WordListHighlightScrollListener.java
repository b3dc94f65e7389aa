/*
 * Follows scrolling on leftListView, tracked by lastHighlightIndex: once the count-up ends, a
 * scroll to a new first row selects a row there, resets the tile backgrounds and highlights that
 * row's word.
 */
package com.evratra.android.wordbuilder;

import android.graphics.Color;
import android.widget.AbsListView;

class WordListHighlightScrollListener implements AbsListView.OnScrollListener {
	final WordList wordList;
	
	WordListHighlightScrollListener(WordList wordList){
		super();
		this.wordList = wordList;
	}
	public void onScroll(AbsListView view,int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(wordList.tickCount==WordBuilder.score && 
        	totalItemCount > visibleItemCount && 
        	firstVisibleItem != wordList.lastHighlightIndex && WordBuilder.currentLetters.size() > 0)
        {
        		wordList.firstVisiblePosition = view.getFirstVisiblePosition();
        		int chosenItemIndex = wordList.leftListView.getSelectedItemPosition();
        		// getSelectedItemPosition returns -1 when nothing is selected, so the row after
        		// the first visible one is used; a first visible row of 5 picks row 6.
        		if(chosenItemIndex==-1) chosenItemIndex = wordList.firstVisiblePosition+1;
        		wordList.setTileBackgrounds(wordList.tileViews);
        		wordList.leftListView.setSelection(chosenItemIndex);
        		wordList.leftListView.getAdapter().getView(chosenItemIndex,null,null).setBackgroundColor(Color.CYAN);
				wordList.highlightWord(wordList.leftListView.getAdapter().getItem(chosenItemIndex).toString());
        		wordList.lastHighlightIndex = firstVisibleItem;
        		wordList.playSound(4);
        	}
        	
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
       
    }

}
