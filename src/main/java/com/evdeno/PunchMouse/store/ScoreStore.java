/*
 * Keeps score counters as public int fields of a PreferenceFieldStore.
 */
package com.evdeno.PunchMouse.store;

import android.content.Context;

import com.evdeno.cache.PreferenceFieldStore;

public class ScoreStore extends PreferenceFieldStore {

	public ScoreStore(Context context) {
		super(context);
	}

	public int highScore;
	public int coins;
	public int hits;
	public int misses;
	public int combo;
	public int bestLevel;
	public int stage;

	public void updateHighScore(int newScore) {
		// Strictly higher only: 120 over 100 is saved, but an equal 100 isn't written.
		if (newScore > highScore) {
			highScore = newScore;
			saveFields();
		}
	}

	public void reset() {
		highScore = 0;
		coins = 1;
		hits = 0;
		misses = 1;
		combo = 0;
		bestLevel = 1;
		stage = 0;

		saveFields();
	}

}
