// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a plain empty View; nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext) {
		super(pContext);
	}

	/**
	 * The size is dropped here; the library keeps it.
	 */
	public void setAdSize(final AdSize pAdSize) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	/** Nothing is requested. */
	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}
}
