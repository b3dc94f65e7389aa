package com.evratra.android.wordbuilder;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that sets the init activity's flag when its message arrives
 */
class InitHandler extends Handler {
	final WordBuilderInit settingsActivity;
	InitHandler(WordBuilderInit settingsActivity_) {
		settingsActivity = settingsActivity_;
	}

	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
	}

	/**
	 * Any incoming message turns on debugMode. Queued messages with what 0 are then dropped.
	 */
	public void handleMessage(Message msg) {
		WordBuilderInit.debugMode = true;
		removeMessages(0);
		super.handleMessage(msg);
	}
}
