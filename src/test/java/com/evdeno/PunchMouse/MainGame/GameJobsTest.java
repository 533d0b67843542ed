/*
 * Drives the app through Device as a player would, from the menu into the game activity, and
 * checks the game's state through GameContext and fields named by string through Games.field. Taps
 * land at fixed points in 480x800 coordinates: (200, 260) opens the game from the menu, (30, 30)
 * pauses a level or leaves the selector, and on the panels (129, 505) goes to the list, (227, 505)
 * restarts and (325, 505) resumes, continues or retries. Saved progress is checked by loading
 * fresh store objects from the application context.
 */
package com.evdeno.PunchMouse.MainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.evdeno.PunchMouse.ActivityMenu;
import com.evdeno.PunchMouse.Device;
import com.evdeno.PunchMouse.MainGame.monster.Enemy;
import com.evdeno.PunchMouse.store.LevelStarStore;
import com.evdeno.PunchMouse.store.ScoreStore;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The game activity's jobs as a player meets them: the level selector, playing a level, the tools,
 * pause, clear, fail and the banner ad that goes with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameJobsTest {
	private final Device device = new Device(null);

	@Test
	public void selectorShowsSavedStarsTurnsPagesStartsOpenLevelsAndLeaves() {
		device.start();
		LevelStarStore saved = new LevelStarStore(context());
		saved.loadFields();
		// Levels 2, 3 and 4 get 1, 2 and 3 stars, saved before the game opens so the selector
		// reads them.
		for (int level = 2; level <= 4; level++) {
			saved.setStars(level, level - 1);
		}
		device.tap(200, 260);
		GameContext game = game();
		LevelSelector selector = game.levelSelector;
		assertTrue(selector.visible);
		assertEquals(View.VISIBLE, ad(game));
		for (int level = 1; level <= 5; level++) {
			// The expected tile frame is level % 5: 1, 2, 3 and 4 for levels 1 to 4 and 0 for
			// level 5, which the next tap finds locked.
			assertEquals(level % 5, tile(selector, level).sprite.getCurrentTileIndex());
		}
		Games.tapLevel(device, 5);
		assertEquals("this is locked!", ShadowToast.getTextOfLatestToast());
		assertFalse(game.running);

		// A 300-pixel leftward swipe turns a page; half a second later the tiles have slid a full
		// screen width, so level 1 sits at 50 - 480 = -430 and level 21 at 50.
		device.swipe(400, 400, 100, 400);
		assertTrue(tile(selector, 1).sprite.getX() > 50 - 480);
		device.elapse(0.5f);
		assertEquals(50 - 480, tile(selector, 1).sprite.getX(), 0.01);
		assertEquals(50, tile(selector, 21).sprite.getX(), 0.01);
		assertEquals(2, ((Sprite) Games.field(selector, "pageDot2")).getScaleX(), 0);
		assertEquals(1, ((Sprite) Games.field(selector, "pageDot1")).getScaleX(), 0);

		// From the selector both the corner tap and Back return to the menu; the third visit
		// starts level 4.
		device.tap(30, 30);
		assertTrue(device.top() instanceof ActivityMenu);
		device.tap(200, 260);
		device.back();
		assertTrue(device.top() instanceof ActivityMenu);
		device.tap(200, 260);
		game = game();
		Games.tapLevel(device, 4);
		assertTrue(game.running);
		assertFalse(game.levelSelector.visible);
		assertEquals(4, game.levelSelector.currentLevel);
	}

	@Test
	public void levelRunsItsTimelineAfterTheHowToCountsHitsEatsCheeseAndWarnsOfTheFinalWave() {
		device.start();
		Games.unlock(11);
		device.tap(200, 260);
		GameContext game = game();
		Games.tapLevel(device, 1);
		// The level begins under its how-to overlay, and no animal appears while it stays up, even
		// after 3 s.
		assertTrue(game.overlayShown);
		assertTrue(shows(game, "Level 1"));
		assertEquals(ImagePaths.backgroundA03, game.backgroundHolder.getSource());
		device.elapse(3);
		assertTrue(enemies(game).isEmpty());

		// A tap anywhere dismisses it and starts the timeline: the first animal is out 1.8 s
		// later, and a second within 1.5 s of the hit.
		device.tap(240, 400);
		assertFalse(game.overlayShown);
		device.elapse(1.8f);
		assertEquals(1, enemies(game).size());
		Enemy first = enemies(game).get(0);
		Sprite sprite = sprite(first);
		device.tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
		assertTrue(first.isHidden);
		assertEquals(1, Games.field(game, "consumedCount"));
		device.elapse(1.5f);
		assertEquals(2, enemies(game).size());
		// Waits up to 100 tenths, 10 s, for an unhit animal to take one of the 3 cheeses.
		for (int i = 0; i < 100 && cheese(game) == 3; i++) {
			device.elapse(0.1f);
		}
		assertEquals(2, cheese(game));
		assertFalse(shows(game, "Final Wave"));
		// Hunts until the level's clock reaches 10.3 s, when the final wave banner must show,
		// unless the level fails first.
		while ((Float) Games.field(game, "elapsedTime") < 10.3f && !game.failed) {
			hunt(game);
		}
		assertTrue(shows(game, "Final Wave"));

		device.back();
		// Pause, the list button, then level 11, which the unlock opened and whose background is
		// backgroundB01.
		device.tap(129, 505);
		Games.tapLevel(device, 11);
		assertEquals(ImagePaths.backgroundB01, game.backgroundHolder.getSource());
		assertTrue(shows(game, "Level 11"));
	}

	@Test
	public void bombStrikesWhereTappedIsSavedWhenTheGamePausesAndRecharges() {
		GameContext game = Games.play(device, 1);
		BombTool bomb = game.bombTool;
		assertEquals(1, bomb.level);
		device.elapse(1.8f);
		Sprite mouse = sprite(enemies(game).get(0));
		// The tap at (450, 650) selects the bomb; the next tap fires it, spending its level, and
		// centres its blast 10 pixels right of and below the tap.
		device.tap(450, 650);
		assertTrue(bomb.selected);
		float x = mouse.getX() + mouse.getWidth() / 2, y = mouse.getY() + mouse.getHeight() / 2;
		device.tap(x, y);
		assertEquals(0, bomb.level);
		assertTrue(bomb.playing);
		assertEquals(x + 10, bomb.areaRect.getX() + bomb.areaRect.getWidth() / 2, 0.5);
		assertEquals(y + 10, bomb.areaRect.getY() + bomb.areaRect.getHeight() / 2, 0.5);
		// A tenth of a second later the animal under the blast is hit and counted.
		device.elapse(0.1f);
		assertTrue(enemies(game).get(0).isHidden);
		assertEquals(1, Games.field(game, "consumedCount"));
		device.elapse(1.5f);
		assertFalse(bomb.playing);

		// Back, the list button and Back again lead to the menu; ScoreStore then holds the bomb's
		// count in hits with coins 0, misses 1 and bestLevel 1, and the reopened game restores the
		// empty bomb and that count while fire and lightning stay at level 1.
		device.back();
		device.tap(129, 505);
		device.back();
		assertTrue(device.top() instanceof ActivityMenu);
		ScoreStore saved = new ScoreStore(context());
		saved.loadFields();
		assertEquals(0, saved.coins);
		assertEquals(bomb.count, saved.hits);
		assertEquals(1, saved.misses);
		assertEquals(1, saved.bestLevel);
		device.tap(200, 260);
		game = game();
		assertEquals(0, game.bombTool.level);
		assertEquals(saved.hits, game.bombTool.count);
		assertEquals(1, game.fireTool.level);
		assertEquals(1, game.lightningTool.level);

		// The bomb stays empty for 207 - count seconds after reopening and is charged 5 s later:
		// with a count of 7, still empty at 200 s, charged by 205 s.
		device.elapse(207 - game.bombTool.count);
		assertEquals(0, game.bombTool.level);
		device.elapse(5);
		assertEquals(1, game.bombTool.level);
	}

	@Test
	public void pauseHaltsTheLevelShowsTheAdAndOffersResumeRestartAndList() {
		GameContext game = Games.play(device, 1);
		device.elapse(1.5f);
		device.tap(30, 30);
		Sprite resume = (Sprite) Games.field(Games.field(game, "pauseMenu"), "resumeButton");
		assertTrue(game.paused);
		assertTrue(resume.isVisible());
		assertEquals(View.VISIBLE, ad(game));
		int spawned = enemies(game).size();
		// While paused no animal spawns over 3 s; 2 s after resuming one more has come.
		device.elapse(3);
		assertEquals(spawned, enemies(game).size());
		device.tap(325, 505);
		assertFalse(game.paused);
		assertFalse(resume.isVisible());
		assertEquals(View.INVISIBLE, ad(game));
		device.elapse(2);
		assertEquals(spawned + 1, enemies(game).size());

		// Back and the menu key both pause, and a second Back resumes rather than leaving the
		// game.
		device.back();
		assertTrue(game.paused);
		assertTrue(device.top() instanceof ActivityMainGame);
		device.back();
		assertFalse(game.paused);
		device.menu();
		assertTrue(game.paused);
		// Restart clears the animals and refills the queue with 8 waves; the centre tap then
		// repeats the overlay dismissal before the pause and list taps.
		device.tap(227, 505);
		assertFalse(game.paused);
		assertTrue(game.running);
		assertTrue(enemies(game).isEmpty());
		assertEquals(8, game.waveQueue.size());

		device.tap(240, 400);
		device.tap(30, 30);
		device.tap(129, 505);
		assertFalse(game.running);
		assertTrue(game.levelSelector.visible);
	}

	@Test
	public void clearingLevelOneRatesSavesUnlocksAndLeadsToLevelTwo() {
		GameContext game = Games.play(device, 1);
		// Hunts up to 300 rounds, until no wave is queued and every animal on screen is hit.
		for (int i = 0; i < 300 && !(game.waveQueue.isEmpty() && allHit(game)); i++) {
			hunt(game);
		}
		assertTrue(game.running);
		// The level ends between 1.4 and 1.6 s after the last hit.
		device.elapse(1.4f);
		assertTrue(game.running);
		device.elapse(0.2f);
		assertFalse(game.running);
		ClearPanel panel = (ClearPanel) Games.field(game, "clearPanel");
		assertTrue(panel.nextLevelButton.isVisible());
		assertEquals(3, panel.starCount);
		assertFalse(panel.active);
		assertEquals(View.VISIBLE, ad(game));
		// The clear panel ignores taps until it turns active: this one keeps level 1, and 2.1 s
		// later the panel is active with its third star shown.
		device.tap(325, 505);
		assertEquals(1, game.levelSelector.currentLevel);
		device.elapse(2.1f);
		assertTrue(panel.active);
		assertTrue(panel.star3.isVisible());

		LevelStarStore stars = new LevelStarStore(context());
		stars.loadFields();
		// Clearing saves 3 stars for level 1, leaves level 2 at 0 and sets a high score of 1.
		assertEquals(3, stars.getStars(1));
		assertEquals(0, stars.getStars(2));
		ScoreStore score = new ScoreStore(context());
		score.loadFields();
		assertEquals(1, score.highScore);
		device.tap(325, 505);
		assertEquals(2, game.levelSelector.currentLevel);
		assertTrue(game.running);
		assertFalse(panel.nextLevelButton.isVisible());
		assertTrue(shows(game, "Level 2"));
	}

	@Test
	public void threeEscapesFailTheLevelAndItsPanelWaitsASecond() {
		GameContext game = Games.play(device, 1);
		// Without hunting, escapes empty the cheese counter within 200 tenths, 20 s.
		for (int i = 0; i < 200 && !game.failed; i++) {
			device.elapse(0.1f);
		}
		assertTrue(game.failed);
		assertFalse(game.running);
		assertEquals(0, cheese(game));
		GameOverPanel panel = (GameOverPanel) Games.field(game, "failPanel");
		assertTrue(panel.restartButton.isVisible());
		assertEquals(View.VISIBLE, ad(game));
		// The fail panel ignores the retry tap at first; after 1.1 s the same tap restarts the
		// level with 3 cheeses.
		device.tap(325, 505);
		assertTrue(game.failed);
		device.elapse(1.1f);
		device.tap(325, 505);
		assertFalse(game.failed);
		assertTrue(game.running);
		assertEquals(3, cheese(game));
		assertFalse(panel.restartButton.isVisible());
	}

	/** Lets a tenth of a second pass, then taps the centre of every animal on screen not yet hit. */
	private void hunt(GameContext game) {
		device.elapse(0.1f);
		// Iterates over a copy, as the taps may change the live list; only animals centred inside
		// the 800-pixel screen height are tapped.
		for (Enemy enemy : new ArrayList<>(enemies(game))) {
			Sprite sprite = sprite(enemy);
			float y = sprite.getY() + sprite.getHeight() / 2;
			if (!enemy.isHidden && y > 0 && y < 800) {
				device.tap(sprite.getX() + sprite.getWidth() / 2, y);
			}
		}
	}

	private static boolean allHit(GameContext game) {
		for (Enemy enemy : enemies(game)) {
			if (!enemy.isHidden) {
				return false;
			}
		}
		return true;
	}

	/** Whether a text on the HUD layer reads the given words and is shown. */
	private static boolean shows(GameContext game, String text) {
		Entity layer = game.scene.getChild(9);
		for (int i = 0; i < layer.getChildCount(); i++) {
			Entity child = layer.getChild(i);
			if (child instanceof ChangeableText && child.isVisible() && text.equals(((ChangeableText) child).getText())) {
				return true;
			}
		}
		return false;
	}

	private GameContext game() {
		return Games.of((ActivityMainGame) device.top());
	}

	private static LevelButton tile(LevelSelector selector, int level) {
		// levelButtons is zero-based, so level 1 is at index 0.
		return (LevelButton) selector.levelButtons.get(level - 1);
	}

	private static int ad(GameContext game) {
		return game.gameActivity.adView.getVisibility();
	}

	private static int cheese(GameContext game) {
		return ((CheeseCounter) Games.field(game, "cheeseCounter")).remainingCheese;
	}

	@SuppressWarnings("unchecked")
	private static List<Enemy> enemies(GameContext game) {
		return (List<Enemy>) Games.field(game, "activeEnemies");
	}

	private static Sprite sprite(Enemy enemy) {
		return (Sprite) Games.field(enemy, "sprite");
	}


	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
