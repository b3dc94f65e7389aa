// Stand-in for the Facebook session events: it keeps the listeners; LoginButton tells the
// DialogCallback listeners when it is tapped.
// No sign-in happens, so session listeners are never told anything.
package com.evratra.android.facebook;

import java.util.ArrayList;
import java.util.List;

public class FacebookSessionEvents {
	static final List<DialogCallback> dialogCallbacks = new ArrayList<DialogCallback>();

	public static void addListener(DialogCallback listener) {
		dialogCallbacks.add(listener);
	}

	public static void addListener(SessionListener listener) {
	}
}
