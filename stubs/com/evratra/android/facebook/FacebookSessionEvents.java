// Stand-in for the Facebook session events: it keeps the DialogCallback registered last, the
// screen in front, which LoginButton tells when it is tapped. No sign-in happens, so session
// listeners are not kept.
package com.evratra.android.facebook;

public class FacebookSessionEvents {
	static DialogCallback dialogCallback;

	public static void addListener(DialogCallback listener) {
		dialogCallback = listener;
	}

	public static void addListener(SessionListener listener) {
	}
}
