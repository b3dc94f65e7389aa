/*
 * Implements the dialog callback for the game screen: when asked, it builds a dialog bound to the
 * game activity and shows it at once.
 */
package com.evratra.android.wordbuilder;

import com.evratra.android.facebook.DialogCallback;
import com.evratra.android.facebook.FacebookDialog;

/**
 * Opens the game's Facebook page in a dialog.
 */
public class FacebookPageLauncher implements DialogCallback {
	final WordBuilder wordBuilder;

	public FacebookPageLauncher(WordBuilder wordBuilder_) {
		wordBuilder = wordBuilder_;
	}

	@Override
	public void showFacebookPageDialog() {
		// A new dialog and a new listener holding this launcher are made on each call, so no
		// dialog is reused between calls.
		FacebookDialog dialog = new FacebookDialog(wordBuilder,
				"https://m.facebook.com/pages/Example-Page/000000000000000",
				new FacebookPageListener(this));
		dialog.show();
	}

	@Override
	public void onDialogComplete(String page) {

	}

}
