/*
 * On a tap, selects that position in rightListView, resets the tile backgrounds and highlights the
 * tapped word on the board, playing sound 4.
 */
package com.evratra.android.wordbuilder;

import android.view.View;
import android.widget.AdapterView;

class WordListItemClickListener implements AdapterView.OnItemClickListener {
	final WordList wordList;
	
	WordListItemClickListener(WordList wordList){
		super();
		this.wordList = wordList;
	}
	public void onItemClick(AdapterView parent, View view, int position,long id) {
		// Does nothing while the board holds no letters.
		if(WordBuilder.currentLetters.size() > 0)
        {   
            wordList.setTileBackgrounds(wordList.tileViews);
            wordList.rightListView.setSelection(position);
            wordList.highlightWord(wordList.rightListView.getAdapter().getItem(position).toString());
            wordList.playSound(4);
        }
    }

}
