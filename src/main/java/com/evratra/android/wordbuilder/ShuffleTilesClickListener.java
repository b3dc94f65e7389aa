/*
 * Reshuffles the shared board letters, redraws every board tile from them and drops the current
 * selection, because the tiles it pointed at now hold other letters.
 */
package com.evratra.android.wordbuilder;

import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.Iterator;

class ShuffleTilesClickListener implements View.OnClickListener {

	final WordBuilder wordBuilder;
	ShuffleTilesClickListener(WordBuilder wordBuilder)
	{
		super();
		this.wordBuilder = wordBuilder;
	}
	
	public void onClick(View v)
	{   
		int screenWidth  = wordBuilder.screenWidth;
		// In landscape, where width exceeds height, the game uses half the screen. Text size
		// removes 10*density*2 and 20*density*4 pixels, splits the rest over four columns and
		// converts pixels to dp with *160/densityDpi; for 720 px, density 2 and 320 dpi that is
		// (720-40-160)/4*160/320 = 65.
		int appWidth =  wordBuilder.screenWidth > wordBuilder.screenHeight? screenWidth/2:screenWidth;
		wordBuilder.textSize = (((appWidth-(10*wordBuilder.density*2)
				-(20*wordBuilder.density*4))/4)*160)/wordBuilder.densityDpi;
		
		// Letters and tiles share positions, so after the shuffle tile i shows element i of
		// currentLetters.
		Collections.shuffle(WordBuilder.currentLetters);
		
		for(int i=0; i< WordBuilder.currentLetters.size(); i++)
		{   
			// Q tiles get the "qu" background with transparent text, so only the background
			// shows.
			if(((String)WordBuilder.currentLetters.get(i)).equalsIgnoreCase("Q"))
			{
				wordBuilder.boardTiles[i].setBackgroundResource(R.drawable.alphabetbase_qu);
				wordBuilder.boardTiles[i].setTextSize(wordBuilder.textSize);
        		// The Q text is kept, though invisible, because the submit and clear listeners
        		// test getText() for Q.
        		wordBuilder.boardTiles[i].setText("Q");
        		wordBuilder.boardTiles[i].setTextColor(Color.TRANSPARENT);
        		wordBuilder.boardTiles[i].setTypeface(wordBuilder.cooperFont);
			}
			else
			{
				wordBuilder.boardTiles[i].setTextSize(wordBuilder.textSize);
        		wordBuilder.boardTiles[i].setText((CharSequence)WordBuilder.currentLetters.get(i));
				wordBuilder.boardTiles[i].setBackgroundResource(R.drawable.alphabetbase);
        		wordBuilder.boardTiles[i].setTextColor(Color.parseColor("#000000"));
        		wordBuilder.boardTiles[i].setTypeface(wordBuilder.cooperFont);
			}
        	
		}
		
		for(Iterator keys = wordBuilder.selectedViews.keySet().iterator();keys.hasNext();)
		{
			int key = (Integer)keys.next();
        	wordBuilder.currentWordTiles[key].setText("");
        	wordBuilder.currentWordTiles[key].setBackgroundResource(R.drawable.currentalphabet);
        	wordBuilder.currentWordTiles[key].setTextColor(Color.parseColor("#000000"));
		}
		
		wordBuilder.selectedViews.clear();
		wordBuilder.selectedTileIndices.clear();
	    
    }
}
