/*
 * Holds three boolean settings in a PlainPreferenceStore; reset switches all three on and saves
 * them with saveFields.
 */
package com.evdeno.PunchMouse.store;

import android.content.Context;

import com.evdeno.cache.PlainPreferenceStore;

public class ProgressStore extends PlainPreferenceStore{
	public boolean musicOn;
	public boolean soundOn;
	public boolean vibrateOn;

	public ProgressStore(Context context) {
		super(context);
	}

	public void reset() {
		musicOn = true;
		soundOn = true;
		vibrateOn = true;
		saveFields();
	}

}
