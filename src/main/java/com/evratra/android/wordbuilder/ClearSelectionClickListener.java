/*
 * Undoes the current tile selection: each selected board tile gets its base background back, its
 * slot in the current-word row is emptied, and then the selection is forgotten.
 */
package com.evratra.android.wordbuilder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

class ClearSelectionClickListener implements View.OnClickListener {

	final WordBuilder wordBuilder;
	ClearSelectionClickListener(WordBuilder wordBuilder)
	{
		super();
		this.wordBuilder = wordBuilder;
	}
	public void onClick(View v) {
		
		Iterator keys = wordBuilder.selectedViews.keySet().iterator();
		wordBuilder.playSound(3);//wrong sound
		while(keys.hasNext())
		{
			// Each key indexes currentWordTiles directly and, through selectedViews, the board
			// tile chosen for that slot.
			Integer key = (Integer)keys.next();
        	wordBuilder.currentWordTiles[key].setText("");
        	wordBuilder.currentWordTiles[key].setBackgroundResource(R.drawable.currentalphabet);
        	wordBuilder.currentWordTiles[key].setTextColor(Color.parseColor("#000000"));
        	
        	TextView tile = wordBuilder.selectedViews.get(key);
        	// Q tiles go back to the qu background, the same one shuffle gives them.
        	if(tile.getText().equals("Q"))
        	{
        		tile.setBackgroundResource(R.drawable.alphabetbase_qu);
        	}
        	else
        	{
        		tile.setBackgroundResource(R.drawable.alphabetbase);
        	}
        	
		}
		
		wordBuilder.selectedViews.clear();
		wordBuilder.selectedTileIndices.clear();	    
    }

}
