// Stand-in for the Facebook helper: it holds nothing and does nothing.
package com.evratra.android.facebook;

public class FacebookHelper {
	public FacebookHelper(FacebookSession session) {
	}
}
