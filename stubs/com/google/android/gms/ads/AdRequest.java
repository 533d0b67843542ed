// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad request; the builder takes test devices and keeps none.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static final class Builder {
		/**
		 * Ignored here; the library registers the device as a test device.
		 */
		public Builder addTestDevice(final String pDeviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
