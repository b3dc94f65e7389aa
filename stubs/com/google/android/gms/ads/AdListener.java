// Stand-in for the ad library's listener: a() is the call that reports a loaded ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void a() {
	}
}
