// Stand-in for the ad library's banner view: no network and no ad. It is an empty banner strip
// that the code adds to its layouts; a(), b() and c() are the names under which the code calls
// destroy, pause and resume.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/** The width offered and a banner's 50 dp, never more than offered. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (50 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void a() {
		destroy();
	}

	public void b() {
		pause();
	}

	public void c() {
		resume();
	}
}
