/*
 * Checks the game's rules on a live Robolectric game. Most tests start level 1 through Games.play,
 * which unlocks the level, taps Play and the level's tile, and dismisses any how-to overlay; the
 * selector test stops at the launcher's selector through Games.open. Each test then drives the
 * game with device taps or direct method calls and reads its state, some of it private, through
 * Games.field. JUnit builds a new instance for each test, so no Device or game state is shared
 * between them.
 */
package com.evdeno.PunchMouse.MainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evdeno.PunchMouse.Device;
import com.evdeno.PunchMouse.MainGame.monster.Enemy;
import com.evdeno.PunchMouse.MainGame.monster.FatMouse;
import com.evdeno.PunchMouse.store.LevelStarStore;
import com.evdeno.engine.setup.COLOR;
import com.evdeno.text.AlignedText;
import com.evdeno.text.ShadowedText;
import com.evdeno.util.ItemSize;


import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the game's jobs rest on, on a running game: tools, cheese and hearts, the star rating,
 * the selector's page ends and locked tiles, the monster pool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class RulesTest {
	/**
	 * No output stream is passed, so these tests check game state rather than a printed device
	 * log, as MenuTest does.
	 */
	private final Device device = new Device(null);

	@Test
	public void toolsSelectStrikeAndRecharge() {
		// On level 1 the bomb and the fire tool each start with one use.
		GameContext game = Games.play(device, 1);
		BombTool bomb = game.bombTool;
		FireTool fire = game.fireTool;
		assertEquals(1, bomb.level);
		assertEquals(1, fire.level);

		// The bomb button is at (450,650) and the fire button at (450,560); selecting one tool
		// deselects the other and hides its select icon.
		device.tap(450, 650);
		assertTrue(bomb.selected);
		assertTrue(bomb.selectIcon.isVisible());
		device.tap(450, 560);
		assertTrue(fire.selected);
		assertFalse(bomb.selected);
		assertFalse(bomb.selectIcon.isVisible());

		// A tap in the play area strikes with the selected tool. The tool is deselected, starts
		// playing and spends its one use, while the bomb keeps its own.
		device.tap(240, 300);
		assertFalse(fire.selected);
		assertTrue(fire.playing);
		assertEquals(0, fire.level);
		assertEquals(1, bomb.level);

		// With no use left the button does not select.
		device.tap(450, 560);
		// The fire tool stays unselected while its level is 0.
		assertFalse(fire.selected);

		// A recharge takes 210 accumulate calls: after 209 the level is still 0, and the 210th
		// raises it to 1 and sets count back to 0. Once charged, a further call leaves count at 0.
		for (int i = 0; i < 209; i++) {
			fire.accumulate();
		}
		assertEquals(0, fire.level);
		fire.accumulate();
		assertEquals(1, fire.level);
		assertEquals(0, fire.count);
		fire.accumulate();
		assertEquals(0, fire.count);
		device.tap(450, 560);
		assertTrue(fire.selected);
	}

	@Test
	public void lastCheeseAndLastHeartFailTheLevel() {
		// Level 1 holds three cheese. The first two losses return false; the third returns true,
		// marks the level failed and stops it, and once the level has failed, further calls return
		// false.
		GameContext game = Games.play(device, 1);
		CheeseCounter cheese = (CheeseCounter) Games.field(game, "cheeseCounter");
		assertFalse(cheese.consumeCheese());
		assertFalse(cheese.consumeCheese());
		assertFalse(game.failed);
		assertTrue(cheese.consumeCheese());
		assertTrue(game.failed);
		assertFalse(game.running);
		assertFalse(cheese.consumeCheese());

		// startLevel clears failed. This level has two hearts, and losing the second fails the
		// level in the same way the last cheese does.
		game.startLevel();
		assertFalse(game.failed);
		assertFalse(game.heartBar.loseHeart());
		assertFalse(game.failed);
		assertTrue(game.heartBar.loseHeart());
		assertTrue(game.failed);
		assertFalse(game.heartBar.loseHeart());
	}

	@Test
	public void starsRateTheLossesAndUnlockTheNextLevel() {
		// Games.play opened level 1 only, and -1 in the store means level 2 is still locked.
		GameContext game = Games.play(device, 1);
		CheeseCounter cheese = (CheeseCounter) Games.field(game, "cheeseCounter");
		assertEquals(-1, game.levelStars.getStars(2));

		// Stars are only raised, so the ratings go from one to three.
		cheese.consumeCheese();
		// Two cheese lost gives one star. completeLevel also writes 0 for the next level, which
		// unlocks it.
		cheese.consumeCheese();
		game.completeLevel();
		assertEquals(1, game.levelStars.getStars(1));
		assertEquals(0, game.levelStars.getStars(2));

		// After a restart, one heart lost gives two stars and a clean run gives three.
		game.startLevel();
		game.heartBar.loseHeart();
		game.completeLevel();
		assertEquals(2, game.levelStars.getStars(1));

		game.startLevel();
		game.completeLevel();
		assertEquals(3, game.levelStars.getStars(1));
		// A new store loaded from preferences shows that completeLevel saved both levels, not only
		// the in-memory copy.
		LevelStarStore saved = new LevelStarStore(RuntimeEnvironment.getApplication());
		saved.loadFields();
		assertEquals(3, saved.getStars(1));
		assertEquals(0, saved.getStars(2));
	}

	@Test
	public void selectorSpringsBackAtTheEndsAndLockedTilesStayShut() {
		// Games.open unlocks nothing, so on a fresh install only level 1 is open.
		GameContext game = Games.open(device);
		LevelSelector selector = game.levelSelector;
		LevelButton first = (LevelButton) selector.levelButtons.get(0);

		// tapLevel puts level 2 at (190,130): (2-1)%4 = 1 gives 90+100, and row 0 gives 130. The
		// locked tile only shows a toast; the selector stays up and no level starts.
		Games.tapLevel(device, 2);
		assertEquals("this is locked!", ShadowToast.getTextOfLatestToast());
		assertTrue(selector.visible);
		assertFalse(game.running);

		// A swipe of 100 on the first page is recorded as swipeDelta -100, but the first button's
		// target stays at 50, so the page springs back. After one second the sprite is back at its
		// target and touches are taken again.
		selector.scrollPages(100);
		assertEquals(-100, selector.swipeDelta, 0);
		assertEquals(50, first.targetX, 0);
		device.elapse(1);
		assertEquals(50, first.sprite.getX(), 0);
		assertTrue(selector.touchEnabled);

		// Each swipe of -100 moves a page of 480, so two swipes put the first button's target at
		// 50-960. A third swipe past that end only records swipeDelta 100.
		selector.scrollPages(-100);
		selector.scrollPages(-100);
		assertEquals(50 - 960, first.targetX, 0);
		selector.scrollPages(-100);
		assertEquals(100, selector.swipeDelta, 0);
		assertEquals(50 - 960, first.targetX, 0);
		// Still on the last page: one swipe back lands on the middle one.
		selector.scrollPages(100);
		assertEquals(50 - 480, first.targetX, 0);

		// An up whose down the selector did not take is neither a tap nor a swipe.
		device.elapse(1);
		// The event goes straight to the scroll area, not through Device, so no down event comes
		// before this up.
		selector.scrollArea.onAreaTouched(new TouchEvent(TouchEvent.ACTION_UP, 90, 130), 90, 130);
		assertEquals(50 - 480, first.targetX, 0);
		assertFalse(game.running);
	}

	@Test
	public void shadowedTextsAlignMoveFadeAndTakeTheirColours() {
		// With RIGHT alignment the given x is the text's right edge, so the main text sits at
		// 300-width. The shadow is shifted 3 in both axes, to 303-width and 53.
		GameContext game = Games.play(device, 1);
		Font font = game.fonts.getFont(ItemSize.Small.name());
		ShadowedText right = new ShadowedText(300, 50, font, "Wave", 8, HorizontalAlign.RIGHT, 3, game.scene, 9);
		AlignedText main = (AlignedText) Games.field(right, "mainText");
		AlignedText shadow = (AlignedText) Games.field(right, "shadowText");
		float width = main.getWidth();
		assertEquals(300 - width, main.getX(), 0);
		assertEquals(303 - width, shadow.getX(), 0);
		assertEquals(53, shadow.getY(), 0);
		// Moving the text keeps both its alignment and the shadow offset.
		right.setPosition(200, 60);
		assertEquals(200 - width, main.getX(), 0);
		assertEquals(203 - width, shadow.getX(), 0);

		ShadowedText centred = new ShadowedText(240, 350, font, "Final Wave", 20, HorizontalAlign.CENTER, 2, 2, game.scene, 9);
		AlignedText text = (AlignedText) Games.field(centred, "mainText");
		// With CENTER alignment the given x is the middle: 100 - width/2.
		centred.setPosition(100, 350);
		assertEquals(100 - text.getWidth() / 2, text.getX(), 0);

		// setAlpha reaches the inner AlignedText's own alpha field.
		centred.setAlpha(1);
		assertEquals(1f, Games.field(text, "mAlpha"));
		// The colour arguments are COLOR ordinals plus one. The channels checked show that the
		// first argument colours the main text and the second the shadow.
		centred.setColors(COLOR.BlanchedAlmond.ordinal() + 1, COLOR.Ivory.ordinal() + 1);
		assertEquals(235 / 255f, Games.field(text, "mGreen"));
		assertEquals(1f, Games.field(Games.field(centred, "shadowText"), "mGreen"));
		assertEquals(240 / 255f, Games.field(Games.field(centred, "shadowText"), "mBlue"));
	}

	@Test
	public void escapedMonstersAreReusedByKind() {
		// With nothing escaped, each obtain returns a different Mouse instance.
		GameContext game = Games.play(device, 1);
		MonsterFactory pool = (MonsterFactory) Games.field(game, "enemyPool");
		Enemy mouse = pool.obtain(MonsterKind.Mouse);
		Enemy other = pool.obtain(MonsterKind.Mouse);
		assertNotSame(mouse, other);

		// retreat marks the mouse escaped. The next request for the same kind reuses that instance
		// and clears the flag.
		mouse.retreat();
		assertTrue(mouse.hasEscaped);
		assertSame(mouse, pool.obtain(MonsterKind.Mouse));
		assertFalse(mouse.hasEscaped);

		other.retreat();
		// An escaped Mouse is not reused for a FatMouse request, so it stays escaped and a new
		// FatMouse is returned.
		Enemy fat = pool.obtain(MonsterKind.FatMouse);
		assertTrue(fat instanceof FatMouse);
		assertTrue(other.hasEscaped);
	}
}
