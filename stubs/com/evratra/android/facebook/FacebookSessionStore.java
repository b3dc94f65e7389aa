// Stand-in for the Facebook session store: no session is ever saved, so none is restored.
package com.evratra.android.facebook;

import android.content.Context;

public class FacebookSessionStore {
	public static boolean restore(FacebookSession session, Context context) {
		return false;
	}
}
