// Stand-in for the Facebook page dialog callback interface.
package com.evratra.android.facebook;

public interface DialogCallback {
	void showFacebookPageDialog();

	void onDialogComplete(String page);
}
