/*
 * Checks the menu on a launcher started through Device. The start() helper keeps the activity's
 * private menuScene, and taps at fixed screen points hit the buttons and toggles. Each test checks
 * two things: what Device writes to the captured stream, such as activity starts, finishes,
 * intents and vibrations, and the state of the scene, its sound manager and the saved stores. A
 * ProgressStore loaded again from preferences shows what was saved, as distinct from the in-memory
 * settings.
 */
package com.evdeno.PunchMouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.evdeno.PunchMouse.MainGame.ActivityMainGame;
import com.evdeno.PunchMouse.MainGame.Games;
import com.evdeno.PunchMouse.store.LevelStarStore;
import com.evdeno.PunchMouse.store.ProgressStore;
import com.evdeno.PunchMouse.store.ScoreStore;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The menu's jobs: the launcher, its buttons and toggles, and the settings kept from one start to
 * the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MenuTest {
	/**
	 * Device's log is collected here; auto-flush makes every println visible to toString at once.
	 */
	private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	private final Device device = new Device(new PrintStream(shown, true));
	private MenuScene menu;

	@Test
	public void launcherOpensMenuWithSettingsOnAndMiceAnimating() {
		// On a fresh install all three settings are on and their off overlays are hidden. The
		// mouse animation reaches frame 1 after 0.2 s, and the menu music plays.
		start();
		assertTrue(shown.toString().startsWith("start ActivityMenu"));
		assertNotNull(menu.playButton);
		assertFalse(overlay("soundOffOverlay").isVisible());
		assertFalse(overlay("musicOffOverlay").isVisible());
		assertFalse(overlay("vibrateOffOverlay").isVisible());
		AnimatedSprite mouse = (AnimatedSprite) Games.field(menu, "mouseAnimationA");
		assertTrue(mouse.isAnimationRunning());
		device.elapse(0.2f);
		assertEquals(1, mouse.getCurrentTileIndex());
		assertTrue(music().isPlaying());
	}

	@Test
	public void playStartsTheGame() {
		start();
		// Play at (200,260) opens the game. Each button press sets its mouse animation to frame 1,
		// tints the button to red 0.7 and plays one click.
		device.tap(200, 260);
		assertTrue(device.top() instanceof ActivityMainGame);
		assertEquals(1, menu.mouseAnimationB.getCurrentTileIndex());
		assertEquals(0.7f, menu.playButton.getRed(), 0.001f);
		assertEquals(1, click().getPlayCount());
	}

	@Test
	public void helpShowsTheEightHowToPages() throws Exception {
		start();
		// Help is at (200,390). Each tap at the centre turns the page from 0 to 7; the eighth tap
		// finishes the how-to screen and the menu resumes.
		device.tap(200, 390);
		assertTrue(device.top() instanceof ActivityHowTo);
		assertEquals(1, menu.mouseAnimationC.getCurrentTileIndex());
		assertEquals(0.7f, menu.helpButton.getRed(), 0.001f);
		assertEquals(1, click().getPlayCount());
		ActivityHowTo howTo = (ActivityHowTo) device.top();
		assertNotNull(((ImageView) Games.field(howTo, "pageView")).getDrawable());
		for (int page = 0; page < 8; page++) {
			assertEquals(page, Games.field(howTo, "page"));
			assertFalse(howTo.isFinishing());
			device.tap(240, 400);
		}
		assertTrue(shown.toString().contains("finish ActivityHowTo\nresume ActivityMenu"));
		assertSame(menu.activity, device.top());
	}

	@Test
	public void moreGamesOpensTheMarketSearch() {
		start();
		// More games at (200,510) only logs a VIEW intent, so the menu stays on top.
		device.tap(200, 510);
		assertTrue(shown.toString().contains("intent android.intent.action.VIEW market://search?q=pub:\"Example Publisher\""));
		assertEquals(0.7f, menu.moreGamesButton.getRed(), 0.001f);
		assertEquals(1, click().getPlayCount());
		assertSame(menu.activity, device.top());
	}

	@Test
	public void closeFinishesTheMenu() {
		start();
		// The close button at (30,30) finishes the menu, and the log then shows the app closed
		// with no activity left.
		device.tap(30, 30);
		assertTrue(shown.toString().contains("finish ActivityMenu\napp closed"));
		assertNull(device.top());
	}

	@Test
	public void soundToggleMutesTheClicks() {
		start();
		// The toggle at (155,670) flips the settings field musicOn together with the sound
		// overlay. While it is off, buttons play no click, and switching it back on plays exactly
		// one.
		device.tap(155, 670);
		assertFalse(menu.settings.musicOn);
		assertFalse(saved().musicOn);
		assertTrue(overlay("soundOffOverlay").isVisible());
		device.tap(200, 510);
		assertEquals("no click while sound is off", 0, click().getPlayCount());
		device.tap(155, 670);
		assertTrue(saved().musicOn);
		assertFalse(overlay("soundOffOverlay").isVisible());
		assertEquals("switching sound on clicks", 1, click().getPlayCount());
	}

	@Test
	public void musicTogglePausesAndResumesTheMusic() {
		start();
		// The toggle at (245,670) flips soundOn together with the music overlay, and pauses and
		// resumes the menu music.
		device.tap(245, 670);
		assertFalse(menu.settings.soundOn);
		assertFalse(saved().soundOn);
		assertTrue(overlay("musicOffOverlay").isVisible());
		assertFalse(music().isPlaying());
		device.tap(245, 670);
		assertTrue(saved().soundOn);
		assertFalse(overlay("musicOffOverlay").isVisible());
		assertTrue(music().isPlaying());
	}

	@Test
	public void vibrateToggleVibratesWhenSwitchedOnAndTheGameHonoursIt() {
		start();
		// The toggle at (335,670) flips vibrateOn. Switching it off does not vibrate; switching it
		// on logs a 1000 ms vibration.
		device.tap(335, 670);
		assertFalse(menu.settings.vibrateOn);
		assertFalse(saved().vibrateOn);
		assertTrue(overlay("vibrateOffOverlay").isVisible());
		assertFalse(shown.toString().contains("vibrate"));
		device.tap(335, 670);
		assertTrue(saved().vibrateOn);
		assertFalse(overlay("vibrateOffOverlay").isVisible());
		assertTrue(shown.toString().contains("vibrate 1000 ms"));

		// With vibration off again and the log cleared, this opens level 1 (open on a fresh
		// install), dismisses its overlay and runs 5 seconds; no vibration may be logged.
		device.tap(335, 670);
		shown.reset();
		device.tap(200, 260);
		Games.tapLevel(device, 1);
		device.tap(240, 400);
		device.elapse(5);
		assertFalse("mice escaped, but vibration is off", shown.toString().contains("vibrate"));
	}

	@Test
	public void firstStartResetsTheStoresAndLaterStartsKeepWhatWasSaved() {
		// The first start writes every store's defaults, including 0 stars for level 1 and -1 for
		// levels 2 to 60.
		start();
		ProgressStore progress = saved();
		assertTrue(progress.musicOn && progress.soundOn && progress.vibrateOn);
		ScoreStore score = new ScoreStore(RuntimeEnvironment.getApplication());
		score.loadFields();
		assertEquals("1 0 1 0 1 0", score.coins + " " + score.hits + " " + score.misses + " " + score.combo + " "
				+ score.bestLevel + " " + score.stage);
		LevelStarStore stars = new LevelStarStore(RuntimeEnvironment.getApplication());
		stars.loadFields();
		assertEquals(0, stars.getStars(1));
		for (int level = 2; level <= 60; level++) {
			assertEquals(-1, stars.getStars(level));
		}

		// Turning vibration off and closing, then starting again, shows that a later start keeps
		// the saved setting rather than resetting it.
		device.tap(335, 670);
		device.tap(30, 30);
		assertNull(device.top());
		start();
		assertTrue(overlay("vibrateOffOverlay").isVisible());
		assertFalse(menu.settings.vibrateOn);
		assertFalse(saved().vibrateOn);
		assertTrue(saved().musicOn);
	}

	private void start() {
		// Device.start returns the started activity, and its menuScene field holds the scene.
		menu = (MenuScene) Games.field(device.start(), "menuScene");
	}

	private Sprite overlay(String name) {
		return (Sprite) Games.field(menu, name);
	}

	private Sound click() {
		// The click sound is looked up by its key in the sound manager's private map.
		return (Sound) ((Map<?, ?>) Games.field(menu.sounds, "sounds")).get("Click");
	}

	private Music music() {
		return menu.sounds.getMusic("Menu");
	}

	private static ProgressStore saved() {
		// Loads a new store from preferences, so the test checks what was saved and not the
		// scene's in-memory settings.
		ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
		store.loadFields();
		return store;
	}

}
