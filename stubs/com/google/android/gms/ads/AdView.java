// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a plain empty View that keeps its ad size and unit id; nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	/** Nothing is requested. */
	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}
}
