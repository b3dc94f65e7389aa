// Stand-in for the Facebook dialog's result callback interface.
package com.evratra.android.facebook;

import android.os.Bundle;

public interface LoginCallback {
	void onError(FacebookError e);

	void onSuccess();

	void onError(FacebookException e);

	void onSuccess(Bundle parameters);
}
