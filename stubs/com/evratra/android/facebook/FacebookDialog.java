// Stand-in for the Facebook page dialog: it shows the page's address; nothing is fetched.
package com.evratra.android.facebook;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class FacebookDialog extends Dialog {
	public FacebookDialog(Context context, String url, LoginCallback callback) {
		super(context);
		TextView address = new TextView(context);
		address.setText(url);
		setContentView(address);
	}
}
