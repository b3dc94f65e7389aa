/*
 * Plays sound 4 on the game screen when a list that holds more rows than it shows scrolls to a new
 * first row.
 */
package com.evratra.android.wordbuilder;

import android.widget.AbsListView;

class ScrollTrackingListener implements AbsListView.OnScrollListener {
	final WordBuilder wordBuilder;
	
	ScrollTrackingListener(WordBuilder wordBuilder){
		super();
		this.wordBuilder = wordBuilder;
	}
	public void onScroll(AbsListView view,int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if( totalItemCount > visibleItemCount && 
        	firstVisibleItem != wordBuilder.lastFirstVisibleItem)
        {
        		// The row is kept on WordBuilder, so repeated scroll callbacks at the same
        		// position stay silent.
        		wordBuilder.lastFirstVisibleItem = firstVisibleItem;
        		wordBuilder.playSound(4);
        	}
        	
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
       
    }

}
