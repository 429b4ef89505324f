/* Stand-in for the legacy AdMob SDK: a banner view that shows nothing; loadAd serves no ad. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize mAdSize;
	private final String mAdUnitId;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		mAdSize = pAdSize;
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}
}
