/*
 * Orders words shortest first and breaks length ties with String.compareTo, so bear, dog, cat sort
 * as cat, dog, bear.
 */
package com.evratra.android.wordbuilder;

import java.util.Comparator;

public class WordLengthComparator implements Comparator {
	final WordList wordList;
	
	public WordLengthComparator(WordList wordList)
	{
		super();
		this.wordList = wordList;
	}
    public int compareWords(String word1, String word2){
        int length1 = word1.length();
        int length2 = word2.length();
        if(length1 != length2){
            return length1 - length2;
        }else{
            return word1.compareTo(word2);
        }
    }

	public int compare(Object arg0, Object arg1) {
		// Arguments that are not Strings raise ClassCastException.
		return compareWords((String)arg0,(String)arg1);
		
	}
}
