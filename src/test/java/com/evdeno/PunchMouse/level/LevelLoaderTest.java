/*
 * Parses level files through LevelLoader with the Robolectric application context and checks the
 * fields of single SpawnEntry values from levels 1, 2 and 3. It also checks that level 37 reads
 * the same as level 1, entry by entry.
 */
package com.evdeno.PunchMouse.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdeno.PunchMouse.MainGame.MonsterKind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The level format as the shipped level files give it: one entry a CRLF-ended line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LevelLoaderTest {

	private static LevelList load(int level) {
		return new LevelLoader(RuntimeEnvironment.getApplication()).loadLevel(level);
	}

	private static SpawnEntry entry(LevelList list, int i) {
		// Casts each element of the list to SpawnEntry.
		return (SpawnEntry) list.get(i);
	}

	@Test
	public void entriesAreParsedWithCrlfStripped() {
		LevelList level1 = load(1);
		// Level 1 has 8 entries. The first is an active, untagged Mouse at time 1.0 and x 60; the
		// last is at time 12.0 and x 260.
		assertEquals(8, level1.size());
		SpawnEntry first = entry(level1, 0);
		assertEquals(1.0f, first.time, 0);
		assertEquals(MonsterKind.Mouse, first.type);
		assertEquals(60, first.x);
		assertEquals(1, first.active);
		assertNull(first.tag);
		assertEquals(12.0f, entry(level1, 7).time, 0);
		assertEquals(260, entry(level1, 7).x);

		// A marker has no kind: stored, inactive, tag intact with no line end left in it.
		SpawnEntry marker = entry(level1, 5);
		assertEquals(10.0f, marker.time, 0);
		assertNull(marker.type);
		assertEquals(0, marker.active);
		assertEquals("LastWave", marker.tag);

		// The active flags of the 8 entries add up to 7, and the marker adds 0.
		int active = 0;
		for (int i = 0; i < level1.size(); i++) {
			active += entry(level1, i).active;
		}
		assertEquals(7, active);

		// An entry can carry a random range; here the second entry of level 3 has 5 to 8.
		SpawnEntry speedMouse = entry(load(3), 1);
		assertEquals(2.5f, speedMouse.time, 0);
		assertEquals(MonsterKind.SpeedMouse, speedMouse.type);
		assertEquals(260, speedMouse.x);
		assertEquals(5, speedMouse.randMin);
		assertEquals(8, speedMouse.randMax);
	}

	@Test
	public void hedgehogIsInactiveAndMissingLevelFallsBackToLevelOne() {
		// Unlike the marker, a hedgehog entry has a kind yet is still inactive.
		SpawnEntry hedgehog = entry(load(2), 3);
		assertEquals(MonsterKind.Hedgehog, hedgehog.type);
		assertEquals(5.5f, hedgehog.time, 0);
		assertEquals(150, hedgehog.x);
		assertEquals(0, hedgehog.active);

		LevelList level1 = load(1);
		// Level 37 must match level 1 in size and in each entry's time, x and kind.
		LevelList level37 = load(37);
		assertEquals(level1.size(), level37.size());
		for (int i = 0; i < level1.size(); i++) {
			assertEquals(entry(level1, i).time, entry(level37, i).time, 0);
			assertEquals(entry(level1, i).x, entry(level37, i).x);
			assertEquals(entry(level1, i).type, entry(level37, i).type);
		}
	}
}
