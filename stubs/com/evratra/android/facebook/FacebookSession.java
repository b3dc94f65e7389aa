// Stand-in for the Facebook sign-in session: no sign-in happens, it holds nothing.
package com.evratra.android.facebook;

public class FacebookSession {
	public FacebookSession(String appId) {
	}
}
