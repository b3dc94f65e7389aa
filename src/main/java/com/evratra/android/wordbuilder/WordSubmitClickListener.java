/*
 * Submits the word spelled by the selected tiles. It reads the letters in selectedViews key order,
 * restores every selected tile and current-word slot, and clears the selection whatever the
 * outcome. A word longer than two letters is looked up in the dictionary table for its first
 * letter using the q spelling, then checked against WordBuilder.foundWords using the qu spelling.
 * A new valid word raises foundCount, the shared per-length counter, foundWords and the static
 * score, and the word list is then refreshed.
 */
package com.evratra.android.wordbuilder;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

class WordSubmitClickListener implements View.OnClickListener {
	
	final WordBuilder wordBuilder;
	WordSubmitClickListener(WordBuilder wordBuilder){
		super();
		this.wordBuilder = wordBuilder;
	}
	
	public void onClick(View v) {
		
		wordBuilder.typedWord="";
		for(Iterator keys = wordBuilder.selectedViews.keySet().iterator();keys.hasNext();)
		{
			int key = (Integer)keys.next();
        	TextView button  = wordBuilder.selectedViews.get(key);
        	// A Q tile holds the text Q, so it adds q here and stands for qu until the spelling is
        	// expanded.
        	wordBuilder.typedWord+=button.getText().toString().toLowerCase();
        	if(button.getText().equals("Q"))
			{
				button.setBackgroundResource(R.drawable.alphabetbase_qu);
			}
			else
			{
				button.setBackgroundResource(R.drawable.alphabetbase);
			}
        	
        	wordBuilder.currentWordTiles[key].setText("");
        	
        	wordBuilder.currentWordTiles[key].setBackgroundResource(R.drawable.currentalphabet);
        	wordBuilder.currentWordTiles[key].setTextColor(Color.parseColor("#000000"));
        	
        	
		}

		
	
		// The selection is cleared only after the loop, because clearing it inside would break the
		// key iterator.
		wordBuilder.selectedViews.clear();
		wordBuilder.selectedTileIndices.clear();
	    
    // The length check uses the q spelling, so tiles q, i and t pass with a length of 3.
    if(wordBuilder.typedWord.length() > 2)
	{
          // The handle is reopened if it is closed, because the lookup needs an open database.
          if(!wordBuilder.wordDb.isOpen()) wordBuilder.wordDb  = wordBuilder.openOrCreateDatabase("dictionarywithwordquality.db", Context.MODE_PRIVATE, null);
          wordBuilder.typedWord=wordBuilder.typedWord.replaceAll("QU","Q");
          wordBuilder.typedWord=wordBuilder.typedWord.replaceAll("qu","q");
          
          // The table is chosen by the first letter, and the lowercased word is bound as a query
          // parameter.
          Cursor cursor = wordBuilder.wordDb.rawQuery("SELECT word FROM dict"+Character.toLowerCase(wordBuilder.typedWord.charAt(0))+" WHERE word=?" ,new String[]{wordBuilder.typedWord.toLowerCase()});
		 
		 // Expanding q back to qu before the duplicate check and scoring means qit becomes quit
		 // and scores as a four-letter word.
		 wordBuilder.typedWord=wordBuilder.typedWord.replaceAll("q","qu");
		 wordBuilder.typedWord=wordBuilder.typedWord.replaceAll("Q","QU");
	
		 // A word already in foundWords plays sound 2 even if the dictionary has it, so it never
		 // scores twice; an unknown word plays sound 3.
		 if(cursor==null || cursor.getCount()==0 || WordBuilder.foundWords.contains(wordBuilder.typedWord))
		 {   
			 if(WordBuilder.foundWords.contains(wordBuilder.typedWord))
			 {    
			      wordBuilder.playSound(2);
			      
			 }
			 else
			 {
			 
				  wordBuilder.playSound(3);
			 }
		 }
		 else
		 {
	          	  wordBuilder.playSound(1);
				  wordBuilder.foundCount++;
			      // The total shown is the number of words the finder listed for this board, when
			      // it found any.
			      if(wordBuilder.wordFinder.getDisplayWords().size() > 0)
			      	wordBuilder.wordFoundText.setText("Words Found: ("+wordBuilder.foundCount+" / "+wordBuilder.wordFinder.getDisplayWords().size()+")");
			      else
			        wordBuilder.wordFoundText.setText("Words Found: ("+wordBuilder.foundCount+")");
		         
		      		// Words of 3 to 7 letters score their length and words of 8 or more score 10,
		      		// so quit adds 4 and a nine-letter word adds 10.
		      		if(wordBuilder.typedWord.length()==3){   WordBuilder.threeLetterCount++;
		                                                                 		WordBuilder.foundWords.add(wordBuilder.typedWord);
		                                                                		WordBuilder.score+=3;
		                                                                	}
		      		else if(wordBuilder.typedWord.length()==4){ 	WordBuilder.fourLetterCount++; 
		                                                                		WordBuilder.foundWords.add(wordBuilder.typedWord);
			                                                            		WordBuilder.score+=4;
		                                                                	}
		         	else if(wordBuilder.typedWord.length()==5){ 	WordBuilder.fiveLetterCount++; 
		                                                                		WordBuilder.foundWords.add(wordBuilder.typedWord);
		                                                                		WordBuilder.score+=5;
		                                                            	}
		         	else if(wordBuilder.typedWord.length()==6){ 	WordBuilder.sixLetterCount++; 
		                                                                		WordBuilder.foundWords.add(wordBuilder.typedWord);
		                                                                		WordBuilder.score+=6;
		                                                                	}
		         	else if(wordBuilder.typedWord.length()==7){ 	WordBuilder.sevenLetterCount++;
		                                                                		WordBuilder.foundWords.add(wordBuilder.typedWord);
		                                                                		WordBuilder.score+=7;
		                                                            		}
		         	else if(wordBuilder.typedWord.length() > 7){ 	WordBuilder.longWordCount++;
		                                                                		WordBuilder.foundWords.add(wordBuilder.typedWord);
			                                                            		WordBuilder.score+=10;
			                                                            	}
		                                                          
		         	if(wordBuilder.scoreText!=null) wordBuilder.scoreText.setText(""+WordBuilder.score);
		         
		         	wordBuilder.typedWord ="";
		      
		         	wordBuilder.refreshWordList();
		         
			}
		                
		  
		     // Runs for found, duplicate and unknown words alike, before the cursor is closed.
		     wordBuilder.scoreText.setText(""+WordBuilder.score);
		     wordBuilder.typedWord="";
		   
		     cursor.close();
		 }       
		 else
		 {      
			    // One or two letters play sound 3; with nothing selected the word is empty and no
			    // sound plays.
			    if( wordBuilder.typedWord.length() > 0) wordBuilder.playSound(3);
			    wordBuilder.typedWord="";
  	    }
    
	    
	    
    }
}
