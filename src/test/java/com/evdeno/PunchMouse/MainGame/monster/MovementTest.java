/*
 * Checks, animal by animal, when a tap or a strike counts as a hit and when reaching the bottom
 * counts as an escape. Before each test, level 1 is started through Games.play. Each test then
 * takes animals from the game's private enemyPool, spawns them from a SpawnEntry at x 200, places
 * their sprites and taps their centres or calls update() frame by frame. The helpers read the
 * private consumedCount, the remaining cheese and the last vibration time from Robolectric's
 * vibrator shadow.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.evdeno.PunchMouse.Device;
import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Games;
import com.evdeno.PunchMouse.MainGame.MonsterFactory;
import com.evdeno.PunchMouse.MainGame.MonsterKind;
import com.evdeno.PunchMouse.level.SpawnEntry;


import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The movement and touch rules that decide hit or escape, on animals spawned from the running
 * game's own pool as its spawn timeline does. Sprites are placed, and update() called, by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MovementTest {
	private final Device device = new Device(null);
	/**
	 * Set fresh before each test by play().
	 */
	private GameContext game;

	@Before
	public void play() {
		game = Games.play(device, 1);
	}

	/**
	 * Follows the spawn timeline's two steps, obtain and then spawn. Only the kind, x and active
	 * are set; every other entry field keeps its default.
	 */
	private Enemy spawn(MonsterKind kind) {
		Enemy enemy = ((MonsterFactory) Games.field(game, "enemyPool")).obtain(kind);
		SpawnEntry entry = new SpawnEntry();
		entry.type = kind;
		entry.x = 200;
		entry.active = 1;
		enemy.spawn(entry);
		return enemy;
	}

	/**
	 * Taps the sprite's centre using its scaled size, so a scaled sprite is still hit in the
	 * middle.
	 */
	private void tap(Sprite sprite) {
		device.tap(sprite.getX() + sprite.getWidthScaled() / 2, sprite.getY() + sprite.getHeightScaled() / 2);
	}

	/**
	 * The number of animals settled: those hit, plus mice that escaped unhit. Hedgehogs are not
	 * counted.
	 */
	private int consumed() {
		return (Integer) Games.field(game, "consumedCount");
	}

	private int cheese() {
		return (Integer) Games.field(Games.field(game, "cheeseCounter"), "remainingCheese");
	}

	/**
	 * Robolectric's shadow reports the duration of the latest vibrate call, or 0 if there was
	 * none.
	 */
	private long vibration() {
		Context context = RuntimeEnvironment.getApplication();
		return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void moleCanBeHitOnlyAboveGround() {
		// The tap lands on the mole while it is UNDER and again while it is DIG_IN, and neither
		// counts as a hit.
		Mole mole = (Mole) spawn(MonsterKind.Mole);
		mole.sprite.setPosition(200, 300);
		mole.state = MoleState.UNDER;
		tap(mole.sprite);
		mole.state = MoleState.DIG_IN;
		tap(mole.sprite);
		assertFalse(mole.isHidden);
		assertEquals(0, consumed());

		// A lightning strip across the mole's middle: immune while digging, stunned once up.
		device.tap(450, 740);
		// The earlier tap at (450,740) selected the lightning tool; this tap places its strike 43
		// above the mole's centre.
		device.tap(240, 300 + mole.sprite.getHeightScaled() / 2 - 43);
		assertTrue(game.lightningTool.playing);
		// Frames are not advanced here, so collisions are checked by hand.
		mole.checkCollision();
		assertFalse(mole.isHidden);
		assertEquals(0, consumed());
		mole.state = MoleState.UP;
		mole.checkCollision();
		assertTrue(mole.isHidden);
		assertEquals(1, consumed());

		// A freshly spawned mole is up, so one tap hides it, makes its sprite ignore touches and
		// counts it.
		Mole up = (Mole) spawn(MonsterKind.Mole);
		up.sprite.setPosition(100, 400);
		tap(up.sprite);
		assertTrue(up.isHidden);
		assertTrue(up.sprite.isIgnoreTouchArea());
		assertEquals(2, consumed());

		// A mole that left under ground comes back above ground.
		up.state = MoleState.UNDER;
		// Spawning again returns the same instance, with its state reset to UP.
		up.retreat();
		assertSame(up, spawn(MonsterKind.Mole));
		assertEquals(MoleState.UP, up.state);
	}

	@Test
	public void fatMouseTakesThreePunches() {
		// Two punches leave one hit point and no hit counted; the third hides the mouse, makes it
		// ignore touches and counts it.
		FatMouse fat = (FatMouse) spawn(MonsterKind.FatMouse);
		fat.sprite.setPosition(200, 300);
		tap(fat.sprite);
		tap(fat.sprite);
		assertEquals(1, fat.hitPoints);
		assertFalse(fat.isHidden);
		assertEquals(0, consumed());
		tap(fat.sprite);
		assertTrue(fat.isHidden);
		assertTrue(fat.sprite.isIgnoreTouchArea());
		assertEquals(1, consumed());
	}

	@Test
	public void miceHitNearTheBottomFadeOutWithoutAMiss() {
		FatMouse fat = (FatMouse) spawn(MonsterKind.FatMouse);
		SpeedMouse speed = (SpeedMouse) spawn(MonsterKind.SpeedMouse);
		fat.sprite.setPosition(200, 300);
		speed.sprite.setPosition(50, 300);
		for (int i = 0; i < 3; i++) {
			tap(fat.sprite);
		}
		tap(speed.sprite);
		assertEquals(2, consumed());
		// Both mice were counted when they were hit. At the bottom they only fade out: no cheese
		// is lost, the count does not change and nothing vibrates.
		fat.sprite.setPosition(200, 848);
		speed.sprite.setPosition(50, 850);
		// 24 frames of hit pose and 40 of fade, then the one that retreats.
		for (int i = 0; i < 65; i++) {
			fat.update();
			speed.update();
		}
		assertTrue(fat.hasEscaped && speed.hasEscaped);
		assertEquals(3, cheese());
		assertEquals(2, consumed());
		assertEquals(0, vibration());
	}

	@Test
	public void flyingSquirrelFallsOnATapAndIsCountedOnce() {
		// The second tap, on an animal already falling, is not counted again. The squirrel escapes
		// on the 37th update, and its sprite is hidden then.
		FlyingSquirrel squirrel = (FlyingSquirrel) spawn(MonsterKind.FlyingSquirrel);
		squirrel.sprite.setPosition(200, 300);
		tap(squirrel.sprite);
		tap(squirrel.sprite);
		assertTrue(squirrel.isHidden);
		assertEquals(1, consumed());
		for (int i = 0; i < 36; i++) {
			squirrel.update();
		}
		assertFalse(squirrel.hasEscaped);
		squirrel.update();
		assertTrue(squirrel.hasEscaped);
		assertFalse(squirrel.sprite.isVisible());
		assertEquals(1, consumed());
		assertEquals(3, cheese());
	}

	@Test
	public void hedgehogCostsAHeartAndNoMiss() {
		Hedgehog hedgehog = (Hedgehog) spawn(MonsterKind.Hedgehog);
		// The sprite is read through reflection rather than through a field access.
		Sprite sprite = (Sprite) Games.field(hedgehog, "sprite");
		sprite.setPosition(200, 849);
		// An unhit hedgehog at the bottom escapes without costing cheese and is not counted.
		hedgehog.update();
		assertTrue(hedgehog.hasEscaped);
		assertEquals(3, cheese());
		assertEquals(0, consumed());

		// The escaped hedgehog is reused.
		assertSame(hedgehog, spawn(MonsterKind.Hedgehog));
		sprite.setPosition(200, 300);
		// Each tap costs a heart and vibrates, first for 500 ms and then for 1200 ms. The second
		// tap takes the last heart and fails the level, and a hedgehog is never counted.
		tap(sprite);
		assertEquals(1, Games.field(game.heartBar, "remainingHearts"));
		assertEquals(500, vibration());
		assertEquals(false, Games.field(game, "failed"));
		tap(sprite);
		assertEquals(0, Games.field(game.heartBar, "remainingHearts"));
		assertEquals(1200, vibration());
		assertEquals(true, Games.field(game, "failed"));
		assertEquals(0, consumed());
	}

	@Test
	public void escapingMouseCostsACheeseAndCounts() {
		Mouse mouse = (Mouse) spawn(MonsterKind.Mouse);
		// An unhit mouse at y 849 escapes in a single update. It costs one cheese (3 to 2), is
		// counted and vibrates for 300 ms.
		mouse.sprite.setPosition(200, 849);
		mouse.update();
		assertTrue(mouse.hasEscaped);
		assertFalse(mouse.sprite.isVisible());
		assertEquals(2, cheese());
		assertEquals(1, consumed());
		assertEquals(300, vibration());
	}
}
