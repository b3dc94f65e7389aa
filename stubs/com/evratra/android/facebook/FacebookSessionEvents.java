// Stand-in for the Facebook session events: it keeps the DialogCallback listeners, which
// LoginButton tells when it is tapped. No sign-in happens, so session listeners are not kept.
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
