// Stand-in for the Facebook session listener interface.
package com.evratra.android.facebook;

public interface SessionListener {
	void onSessionOpened();

	void onSessionClosed();
}
