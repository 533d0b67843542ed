// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad size; only BANNER exists.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Here it has no width or height, unlike the library's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
