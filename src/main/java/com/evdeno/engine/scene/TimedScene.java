package com.evdeno.engine.scene;

import com.evdeno.cache.FontCache;
import com.evdeno.cache.SoundCache;
import com.evdeno.cache.TextureRegionCache;
import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.engine.setup.TimerScheduler;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Base of the menu and game scenes: holds the activity, the scene and the caches the subclass
 * assigns, and drives the fast, medium and slow tick hooks once initScene has run.
 */
public class TimedScene {
	public BaseGameActivity activity;
	public Scene scene;
	public TextureRegionCache textures;
	public FontCache fonts;
	public SoundCache sounds;
	public TimerScheduler timerScheduler;
	/**
	 * Shows toasts on the activity's UI thread.
	 */
	public MusicHelper activityHelper;

	/**
	 * No timers run yet: the hooks stay silent until initScene is called, and calling initScene
	 * twice registers a second set.
	 */
	public TimedScene(final BaseGameActivity activity, final Scene scene) {
		this.activity = activity;
		this.scene = scene;
		this.timerScheduler = new TimerScheduler(scene);
		this.activityHelper = new MusicHelper(activity);
	}

	/**
	 * Registers the repeating tick timers: fast about 30 times a second, medium every 0.1 s and
	 * slow once a second.
	 */
	public final void initScene() {
		// 1 / 30f, not 1 / 30: int division would give 0, and the timer would then fire on every
		// update.
		this.scene.registerUpdateHandler(new TimerHandler(1 / 30f, true, new TickCallback(this, TickCallback.FAST)));
		this.scene.registerUpdateHandler(new TimerHandler(0.1f, true, new TickCallback(this, TickCallback.MEDIUM)));
		this.scene.registerUpdateHandler(new TimerHandler(1f, true, new TickCallback(this, TickCallback.SLOW)));
	}

	/**
	 * Empty by default, so a subclass overrides only the rates it needs.
	 */
	protected void onFastTick() {
	}

	protected void onMediumTick() {
	}

	protected void onSlowTick() {
	}
}
