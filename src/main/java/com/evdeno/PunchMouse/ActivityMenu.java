package com.evdeno.PunchMouse;

import com.evdeno.PunchMouse.MainGame.SoundEffect;
import com.evdeno.PunchMouse.store.LevelStarStore;
import com.evdeno.PunchMouse.store.ProgressStore;
import com.evdeno.PunchMouse.store.ScoreStore;
import com.evdeno.util.DebugLog;
import com.evdeno.util.ResourceIds;
import com.evdeno.cache.FontCache;
import com.evdeno.cache.SoundCache;
import com.evdeno.cache.TextureRegionCache;
import com.evdeno.engine.setup.EngineFactory;
import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.texture.AssetTextures;

import java.io.IOException;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Launcher activity: loads the menu's art, click sound and music, and shows the menu scene.
 */
public class ActivityMenu extends BaseGameActivity {
	private static final String musicName = "Menu";

	private TextureRegionCache textureStore;
	private SoundCache soundStore;
	private MenuScene menuScene;

	@Override
	public Engine onLoadEngine() {
		return new EngineFactory(this).createPortraitEngine(false);
	}

	/**
	 * Each TextureKey is an image gfx/Menu/NAME.png; the "a" sheets hold two tiles side by side.
	 */
	@Override
	public void onLoadResources() {
		AssetTextures.setAssetBasePath("gfx/");
		AssetTextures.setPackedAssets(AppFlags.debugEnabled);
		textureStore = new TextureRegionCache();
		final BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(2048, 2048,
				TextureOptions.DEFAULT);
		for (final TextureKey key : TextureKey.values()) {
			final String assetPath = "Menu/" + key.name() + ".png";
			// A key counts as tiled only by its lowercase "a" prefix, cut 2 columns by 1 row, so a
			// plain image's name must not start with "a".
			if (key.name().startsWith("a")) {
				textureStore.putTiledRegion(key.name(),
						AssetTextures.createTiledTextureRegion(atlas, this, assetPath, 2, 1));
			} else {
				textureStore.putRegion(key.name(),
						AssetTextures.createBuildableTextureRegion(atlas, this, assetPath));
			}
		}
		try {
			// Packing has to come after every region is added and before the atlas is loaded into
			// the texture manager.
			atlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1));
		} catch (final TextureAtlasSourcePackingException e) {
			DebugLog.fail(e);
		}
		mEngine.getTextureManager().loadTextures(atlas);

		soundStore = new SoundCache();
		// The paths below are relative to mfx/, so the base paths must be set before the create
		// calls.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// Both loads share one try: if the click sound fails, the music is not created either.
		try {
			soundStore.putSound(SoundEffect.Click.name(), SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "Menu/Click.mp3"));
			soundStore.putMusic(musicName, MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "Menu/Music.mp3"));
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
	}

	@Override
	public Scene onLoadScene() {
		resetOnFirstRun();
		// One layer for each index from 0 to topLayer, so topLayer itself exists.
		final Scene scene = new Scene(ResourceIds.topLayer + 1);
		// Touch areas are tried front to back, so the button drawn on top gets the tap first.
		scene.setOnAreaTouchTraversalFrontToBack();
		menuScene = new MenuScene(this, scene, textureStore, new FontCache(), soundStore);

		// The sound setting is musicOn and the music setting soundOn, as the toggles flip them.
		SoundCache.setEnabled(menuScene.settings.musicOn);
		MusicHelper.setMusicEnabled(menuScene.settings.soundOn);
		MusicHelper.setMusic(soundStore.getMusic(musicName));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Nothing saved yet means a first start: the stores take their reset() values.
	 */
	private void resetOnFirstRun() {
		// Only the ProgressStore file is checked; the score and star stores are reset with it even
		// if they already hold data.
		if (getSharedPreferences(ProgressStore.class.getName(), MODE_PRIVATE).getAll().isEmpty()) {
			new ProgressStore(this).reset();
			new ScoreStore(this).reset();
			new LevelStarStore(this).reset();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// menuScene is null if the activity resumes before onLoadScene has run.
		if (menuScene != null) {
			// Cleared on return, so the next pause that is not a move to another screen pauses the
			// music again.
			menuScene.navigating = false;
		}
		MusicHelper.resumeMusic();
	}

	/**
	 * The music keeps playing when the menu opens the game or the how-to pages.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// menuScene is null if the activity pauses before onLoadScene has run.
		if (menuScene == null || !menuScene.navigating) {
			MusicHelper.pauseMusic();
		}
	}
}
