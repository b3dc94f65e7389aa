// Stand-in for the Facebook login button: no sign-in happens. A tap tells the DialogCallback
// registered last to show the page dialog.
package com.evratra.android.facebook;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class LoginButton extends Button {
	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity activity, FacebookSession session) {
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FacebookSessionEvents.dialogCallback.showFacebookPageDialog();
			}
		});
	}
}
