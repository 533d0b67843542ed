package com.evdeno.PunchMouse.store;

import android.content.Context;

import com.evdeno.cache.PlainPreferenceStore;
import com.evdeno.text.ShadowedText;

public class LevelStarStore extends PlainPreferenceStore{

	public LevelStarStore(Context context) {
		super(context);
	}

	private void saveStars(int level, int stars) {
		final String fieldName = "Level" + level + "_ClearStar";
		ShadowedText.setFieldValue(this, fieldName, stars);
		md5(fieldName);
	}

	public int getStars(int level) {
		return ShadowedText.toInt(ShadowedText.getFieldValue(this, "Level" + level
				+ "_ClearStar"), 0);
	}

	public void setStars(int level, int stars) {
		// Stars are only raised, never lowered.
		if (stars > getStars(level)) {
			final String fieldName = "Level" + level + "_ClearStar";
			ShadowedText.setFieldValue(this, fieldName, stars);
			md5(fieldName);
		}
	}

	public void reset() {
		int i=1;
		// Level 1 starts at 0 stars and levels 2 to 60 at -1; -1 is a separate value from 0. A
		// read of a missing field gives 0.
		saveStars(i,0);
		for(i=2;i<=60;++i)
			saveStars(i,-1);
		saveFields();
	}
}
