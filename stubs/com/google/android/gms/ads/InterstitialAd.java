// Stand-in for the ad library's full-screen ad: no network and no ad. Asked to load, it reports
// the load to its listener (a()) on the main thread; a() (show) shows nothing and only notes that
// it was asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener listener;
	public boolean shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.a();
			}
		});
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void a(AdListener adListener) {
		setAdListener(adListener);
	}

	public void a() {
		shown = true;
	}
}
