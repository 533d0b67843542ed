package com.evdeno.PunchMouse.MainGame;

import com.evdeno.PunchMouse.Device;
import com.evdeno.PunchMouse.store.LevelStarStore;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Reaches the game the way a player does: the launcher, the Play button, a level's tile.
 */
public final class Games {

	/** Starts the launcher on a fresh install, taps Play and returns the loaded game scene. */
	public static GameContext open(Device device) {
		device.start();
		// The Play button; MenuTest taps the same point to start the game.
		device.tap(200, 260);
		return of((ActivityMainGame) device.top());
	}

	public static GameContext of(ActivityMainGame activity) {
		return (GameContext) field(activity, "gameScene");
	}

	/** Reads a private field, for state the program keeps to itself. */
	public static Object field(Object owner, String name) {
		// getDeclaredField sees only fields declared by that exact class, so the walk climbs
		// superclasses until Object's parent, null.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// No class in the chain declares the name.
		throw new IllegalArgumentException(name);
	}

	/** Saves the level as open with no stars, as clearing the level before it does. */
	public static void unlock(int level) {
		LevelStarStore stars = new LevelStarStore(RuntimeEnvironment.getApplication());
		stars.loadFields();
		stars.setStars(level, 0);
	}

	/** Taps the tile of a level on the selector's first page (levels 1 to 20). */
	public static void tapLevel(Device device, int level) {
		// Four tiles a row, 100 apart from x 90, rows 110 apart from y 130: level 6 is (90 +
		// 1*100, 130 + 1*110) = (190, 240).
		device.tap(90 + ((level - 1) % 4) * 100, 130 + 110 * ((level - 1) / 4));
	}

	/** Opens the game and starts the level, dismissing its how-to overlay if it has one. */
	public static GameContext play(Device device, int level) {
		device.start();
		// After start, because the first start resets the stores and would undo the unlock.
		unlock(level);
		device.tap(200, 260);
		GameContext game = of((ActivityMainGame) device.top());
		tapLevel(device, level);
		// The overlay is dismissed by a tap at the screen's centre.
		if (game.overlayShown) {
			device.tap(240, 400);
		}
		return game;
	}
}
