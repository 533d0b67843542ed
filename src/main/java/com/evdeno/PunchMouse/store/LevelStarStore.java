/*
 * Persists the star count of levels 1 to 60 in sixty int fields of a PlainPreferenceStore. Each
 * method builds the name "Level" + n + "_ClearStar" and reads or writes that field through
 * ShadowedText, so a level number maps to storage only if such a field exists. Writes then call
 * saveField for just that field.
 */
package com.evdeno.PunchMouse.store;

import android.content.Context;

import com.evdeno.cache.PlainPreferenceStore;
import com.evdeno.text.ShadowedText;

public class LevelStarStore extends PlainPreferenceStore{

	// Stars of each level, read and written by name: -1 locked, 0 to 3 cleared with that many stars
	public int Level1_ClearStar, Level2_ClearStar, Level3_ClearStar, Level4_ClearStar, Level5_ClearStar, Level6_ClearStar;
	public int Level7_ClearStar, Level8_ClearStar, Level9_ClearStar, Level10_ClearStar, Level11_ClearStar, Level12_ClearStar;
	public int Level13_ClearStar, Level14_ClearStar, Level15_ClearStar, Level16_ClearStar, Level17_ClearStar, Level18_ClearStar;
	public int Level19_ClearStar, Level20_ClearStar, Level21_ClearStar, Level22_ClearStar, Level23_ClearStar, Level24_ClearStar;
	public int Level25_ClearStar, Level26_ClearStar, Level27_ClearStar, Level28_ClearStar, Level29_ClearStar, Level30_ClearStar;
	public int Level31_ClearStar, Level32_ClearStar, Level33_ClearStar, Level34_ClearStar, Level35_ClearStar, Level36_ClearStar;
	public int Level37_ClearStar, Level38_ClearStar, Level39_ClearStar, Level40_ClearStar, Level41_ClearStar, Level42_ClearStar;
	public int Level43_ClearStar, Level44_ClearStar, Level45_ClearStar, Level46_ClearStar, Level47_ClearStar, Level48_ClearStar;
	public int Level49_ClearStar, Level50_ClearStar, Level51_ClearStar, Level52_ClearStar, Level53_ClearStar, Level54_ClearStar;
	public int Level55_ClearStar, Level56_ClearStar, Level57_ClearStar, Level58_ClearStar, Level59_ClearStar, Level60_ClearStar;

	public LevelStarStore(Context context) {
		super(context);
	}

	private void saveStars(int level, int stars) {
		final String fieldName = "Level" + level + "_ClearStar";
		ShadowedText.setFieldValue(this, fieldName, stars);
		saveField(fieldName);
	}

	/**
	 * Reads the named field and converts it with toInt, using 0 as the default.
	 */
	public int getStars(int level) {
		return ShadowedText.toInt(ShadowedText.getFieldValue(this, "Level" + level
				+ "_ClearStar"), 0);
	}

	public void setStars(int level, int stars) {
		// Only raises the count. A stored -1 then 0 saves 0, while a stored 2 then 1 changes
		// nothing.
		if (stars > getStars(level)) {
			final String fieldName = "Level" + level + "_ClearStar";
			ShadowedText.setFieldValue(this, fieldName, stars);
			saveField(fieldName);
		}
	}

	public void reset() {
		// Leaves level 1 open with 0 stars, sets levels 2 to 60 to -1, then saves all fields.
		int i=1;
		saveStars(i,0);
		for(i=2;i<=60;++i)
			saveStars(i,-1);
		saveFields();
	}
}
