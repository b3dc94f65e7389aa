/*
 * Highlights the word at the tapped position of leftListView after resetting the tile backgrounds;
 * unlike the rightListView listener, it leaves the list selection unchanged.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.widget.AdapterView;

class WordListWordClickListener implements AdapterView.OnItemClickListener {
	final WordList wordList;
	
	WordListWordClickListener(WordList wordList){
		super();
		this.wordList = wordList;
	}
	public void onItemClick(AdapterView parent, View view, int position,long id) {
		// Skipped when the board has no letters.
		if(WordBuilder.currentLetters.size() > 0)
        {   
            wordList.setTileBackgrounds(wordList.tileViews);
            wordList.highlightWord(wordList.leftListView.getAdapter().getItem(position).toString());
            wordList.playSound(4);
        }
    }
}
