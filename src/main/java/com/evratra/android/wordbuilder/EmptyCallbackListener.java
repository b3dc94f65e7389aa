package com.evratra.android.wordbuilder;

import com.evratra.android.facebook.SessionListener;

/**
 * Ignores the session opened and session closed event notifications
 */

public class EmptyCallbackListener implements SessionListener {
	/**
	 * The screen reference is stored, but neither session callback uses it.
	 */
	final WordBuilder wordBuilder;
	public EmptyCallbackListener(WordBuilder wordBuilder_){
		wordBuilder = wordBuilder_;
	}
	@Override
	public void onSessionOpened() {
		
	}

	@Override
	public void onSessionClosed() {
		
	}
	
}
