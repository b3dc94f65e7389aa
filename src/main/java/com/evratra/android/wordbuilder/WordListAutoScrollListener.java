/*
 * When the watched list scrolls to a new first row, moves the rightListView selection and the
 * board highlight along with it and plays sound 4.
 */
package com.evratra.android.wordbuilder;

import android.widget.AbsListView;

class WordListAutoScrollListener implements AbsListView.OnScrollListener {
	final WordList wordList;
	
	WordListAutoScrollListener(WordList wordList){
		super();
		this.wordList = wordList;
	}
	public void onScroll(AbsListView view,int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Acts only once the score count-up has reached the score, the list overflows, the first
        // row has changed and the board has letters.
        if(wordList.tickCount==WordBuilder.score && 
        	totalItemCount > visibleItemCount && 
        	firstVisibleItem != wordList.lastScrollIndex && WordBuilder.currentLetters.size() > 0)
        {
        		wordList.firstVisiblePosition = view.getFirstVisiblePosition();
        		int chosenItemIndex = wordList.rightListView.getSelectedItemPosition();
        		// With nothing selected, -1 comes back, so the row after the first visible one is
        		// used.
        		if(chosenItemIndex==-1) chosenItemIndex = wordList.firstVisiblePosition+1;
        		wordList.setTileBackgrounds(wordList.tileViews);
        		wordList.rightListView.setSelection(chosenItemIndex);
				wordList.highlightWord(wordList.rightListView.getAdapter().getItem(chosenItemIndex).toString());
        		wordList.lastScrollIndex = firstVisibleItem;
        		wordList.playSound(4);
        	}
        	
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
       
    }
}
