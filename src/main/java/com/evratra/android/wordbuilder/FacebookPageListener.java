/*
 * Receives the callbacks of the page dialog opened by the launcher. Each of its four callbacks,
 * two error and two success overloads, returns without acting, so the dialog's outcome changes no
 * game state.
 */
package com.evratra.android.wordbuilder;

import android.os.Bundle;

import com.evratra.android.facebook.FacebookError;
import com.evratra.android.facebook.FacebookException;
import com.evratra.android.facebook.LoginCallback;

/**
 * Facebook page dialog listener that ignores all dialog events
 */
class FacebookPageListener implements LoginCallback {
	final FacebookPageLauncher launcher;
	FacebookPageListener(FacebookPageLauncher launcher_){
		launcher = launcher_;
	}
	@Override
	public void onError(FacebookError e) {
		
	}

	@Override
	public void onSuccess() {
		
	}

	@Override
	public void onError(FacebookException e) {
		
	}

	@Override
	public void onSuccess(Bundle parameters) {
		
	}
	
}
