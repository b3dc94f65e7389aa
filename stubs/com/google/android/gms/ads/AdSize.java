// Stand-in for the ad library's banner sizes: the three constants the code chooses between.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize c = new AdSize();
	public static final AdSize d = new AdSize();
	public static final AdSize f = new AdSize();
}
