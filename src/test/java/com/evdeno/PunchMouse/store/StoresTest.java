/*
 * Checks the three stores against the application context. reset() writes the defaults, a new
 * instance's loadFields() reads them back, and prefs() opens the SharedPreferences file named
 * after the store class so the raw stored form can be checked. It also covers the only-raise rules
 * for the high score and level stars, and the ShadowedText helpers that return a default for a
 * value that will not read.
 */
package com.evdeno.PunchMouse.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdeno.text.ShadowedText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stores' reflective save and load, their reset() values and their only-raise rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StoresTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences prefs(Class<?> store) {
		// Each store keeps its own file, named after its full class name.
		return context.getSharedPreferences(store.getName(), Context.MODE_PRIVATE);
	}

	@Test
	public void progressStoreSavesPlainBooleansUnderItsClassName() {
		ProgressStore saved = new ProgressStore(context);
		// reset() saves all three settings as on.
		saved.reset();
		ProgressStore loaded = new ProgressStore(context);
		loaded.loadFields();
		assertTrue(loaded.musicOn && loaded.soundOn && loaded.vibrateOn);

		saved.soundOn = false;
		saved.saveFields();
		loaded = new ProgressStore(context);
		loaded.loadFields();
		assertTrue(loaded.musicOn);
		assertFalse(loaded.soundOn);
		assertTrue(loaded.vibrateOn);
		// Only the three settings are stored, as plain booleans.
		SharedPreferences prefs = prefs(ProgressStore.class);
		// Exactly three keys are stored, readable with getBoolean.
		assertEquals(3, prefs.getAll().size());
		assertFalse(prefs.getBoolean("soundOn", true));
		assertTrue(prefs.getBoolean("musicOn", false));
	}

	@Test
	public void scoreStoreEncryptsPerFieldAndOnlyRaisesTheHighScore() {
		ScoreStore saved = new ScoreStore(context);
		// reset() defaults: 0 high score, 1 coin, 0 hits, 1 miss, 0 combo, best level 1, stage 0.
		saved.reset();
		ScoreStore loaded = new ScoreStore(context);
		loaded.loadFields();
		assertEquals(0, loaded.highScore);
		assertEquals(1, loaded.coins);
		assertEquals(0, loaded.hits);
		assertEquals(1, loaded.misses);
		assertEquals(0, loaded.combo);
		assertEquals(1, loaded.bestLevel);
		assertEquals(0, loaded.stage);

		saved.coins = 7;
		saved.hits = 123;
		saved.saveFields();
		// The saved coins value is a hex string that differs from the plain number, yet it loads
		// back as 7.
		String coins = prefs(ScoreStore.class).getString("coins", "");
		assertTrue(coins, coins.matches("[0-9a-fA-F]+"));
		assertNotEquals("7", coins);
		loaded = new ScoreStore(context);
		loaded.loadFields();
		assertEquals(7, loaded.coins);
		assertEquals(123, loaded.hits);

		// The field name is part of the key: coins' cipher text does not read as hits.
		prefs(ScoreStore.class).edit().putString("hits", coins).commit();
		// Moving coins' stored text under the hits key gives some value other than 7, while coins
		// itself still reads 7.
		loaded = new ScoreStore(context);
		loaded.loadFields();
		assertNotEquals(7, loaded.hits);
		assertEquals(7, loaded.coins);

		// updateHighScore raises the score to 5 and ignores the lower 3; the higher value is
		// saved.
		saved.updateHighScore(5);
		saved.updateHighScore(3);
		assertEquals(5, saved.highScore);
		loaded = new ScoreStore(context);
		loaded.loadFields();
		assertEquals(5, loaded.highScore);
	}

	@Test
	public void storedValuesThatDoNotReadKeepTheirDefault() {
		// A null or unreadable string returns the default. toLong trims the string and truncates
		// it, so " 12.9 " gives 12. For booleans, "false" gives false and "1" gives true even when
		// the default is false.
		assertEquals(2.5, ShadowedText.toDouble(null, 2.5), 0);
		assertEquals(1.5f, ShadowedText.toFloat("x", 1.5f), 0);
		assertEquals(7, ShadowedText.toLong("", 7));
		assertEquals(12, ShadowedText.toLong(" 12.9 ", 7));
		assertTrue(ShadowedText.toBoolean(null, true));
		assertTrue(ShadowedText.toBoolean("yes", true));
		assertFalse(ShadowedText.toBoolean("false", true));
		assertTrue(ShadowedText.toBoolean("1", false));
	}

	@Test
	public void levelStarsStartLockedAndAreOnlyRaised() {
		// After reset(), level 1 is open with 0 stars and levels 2 to 60 are locked at -1.
		new LevelStarStore(context).reset();
		LevelStarStore stars = new LevelStarStore(context);
		stars.loadFields();
		assertEquals(0, stars.getStars(1));
		for (int level = 2; level <= 60; level++) {
			assertEquals("level " + level, -1, stars.getStars(level));
		}

		// setStars saves its one field at once: level 5's unsaved value stays in memory only.
		stars.Level5_ClearStar = 3;
		// Stars are only raised, so setting 2 and then 1 leaves 2; setStars(4, 0) unlocks level 4.
		stars.setStars(3, 2);
		stars.setStars(3, 1);
		stars.setStars(4, 0);
		assertEquals(2, stars.getStars(3));
		LevelStarStore loaded = new LevelStarStore(context);
		loaded.loadFields();
		assertEquals(2, loaded.getStars(3));
		assertEquals(0, loaded.getStars(4));
		// The unsaved 3 for level 5 reads back as its saved -1.
		assertEquals(-1, loaded.getStars(5));
		assertEquals(0, loaded.getStars(1));
	}
}
