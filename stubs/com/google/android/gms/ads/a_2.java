// Stand-in: the ad library's listener type under the other name the code extends.
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {
}
