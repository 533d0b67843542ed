/*
 * Runs the game on an AndEngine activity: it builds the engine, lays out the GL surface with a
 * banner ad beneath it, loads every texture, sound and font into name-keyed caches, and hands them
 * to a GameContext that runs the game. BaseGameActivity drives the calls: onLoadEngine, then
 * onSetContentView, then onLoadResources, onLoadScene and onLoadComplete, so each step relies on
 * fields filled by the one before. The caches are keyed by enum constant names, so game code must
 * look assets up with the same Resource, GameEvent, SoundEffect or ItemSize names. GameContext
 * state is read back on key presses, to toggle pausing, and on pause, to save tool counts.
 */
package com.evdeno.PunchMouse.MainGame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evdeno.PunchMouse.AppFlags;
import com.evdeno.util.DebugLog;
import com.evdeno.util.ItemSize;
import com.evdeno.util.ResourceIds;
import com.evdeno.cache.FontCache;
import com.evdeno.cache.SoundCache;
import com.evdeno.cache.TextureRegionCache;
import com.evdeno.engine.setup.EngineFactory;
import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.engine.setup.TextureHolder;
import com.evdeno.texture.AssetTextures;

import java.io.IOException;
import java.util.Date;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class ActivityMainGame extends BaseGameActivity {
	/**
	 * Packed atlases: loadTexture and loadTiledTexture only add sources to them, and each region
	 * gets its place when build runs at the end of createTextureStore. Sizes are 2048x1024 for
	 * main, 512x512 for panels and 256x256 for the level atlas.
	 */
	private BuildableBitmapTextureAtlas mainAtlas;
	private BuildableBitmapTextureAtlas panelAtlas;
	private BuildableBitmapTextureAtlas levelAtlas;
	/**
	 * Plain atlases that get no regions in createTextureStore; they are uploaded there and then
	 * passed to the TextureHolders made in onLoadScene.
	 */
	private BitmapTextureAtlas backgroundAtlas;
	private BitmapTextureAtlas overlayAtlas;

	private TextureHolder backgroundHolder;
	private TextureHolder overlayHolder;
	private TextureRegionCache textureStore;
	private SoundCache soundStore;
	private FontCache fontStore;
	private EngineFactory engineFactory;
	/**
	 * Set in onLoadScene and null before that, which is why onKeyDown and onPause check it before
	 * use.
	 */
	private GameContext gameScene;

	@Override
	public Engine onLoadEngine() {
		engineFactory = new EngineFactory(this);
		final Engine engine = engineFactory.createEngine(false,
				ScreenOrientation.PORTRAIT);
		try {
			// The calls in this block may throw MultiTouchException, caught below; when no
			// MultiTouchController is installed the engine keeps its default single-touch input.
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
				if (!MultiTouch.isSupportedDistinct(this)) {
				}
			} else {
				Toast.makeText(
						this,
						"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)",
						Toast.LENGTH_LONG).show();
			}
		} catch (final MultiTouchException e) {
			Toast.makeText(
					this,
					"Sorry your Android Version does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)",
					Toast.LENGTH_LONG).show();
		}
		return engine;
	}

	/**
	 * Creates the sound from an asset under the base path set in createSoundStore and stores it by
	 * name; on IOException the error is logged and nothing is stored, so a later lookup of that
	 * name finds no sound.
	 */
	private void loadSound(final SoundCache store, final String soundName,
			final String assetPath) {
		try {
			store.putSound(soundName, SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, assetPath));
		} catch (final IOException e1) {
			Debug.e("Error", e1);
		}
	}

	/**
	 * Adds the asset as a source on the packed atlas and caches the returned region under the
	 * given name; the region's position in the atlas is fixed only when atlas.build runs.
	 */
	private void loadTexture(final BuildableBitmapTextureAtlas atlas,
			final TextureRegionCache store, final String textureName,
			final String assetPath) {
		final TextureRegion region = AssetTextures.createBuildableTextureRegion(
				atlas, this, assetPath);
		store.putRegion(textureName, region);
	}

	/**
	 * Like loadTexture, but the image is cut into a grid of columns x rows frames, so 5 columns
	 * and 1 row give five frames of equal width.
	 */
	private void loadTiledTexture(final BuildableBitmapTextureAtlas atlas,
			final TextureRegionCache store, final String textureName,
			final String assetPath, final int columns, final int rows) {
		final TiledTextureRegion region = AssetTextures.createTiledTextureRegion(
				atlas, this, assetPath, columns, rows);
		store.putTiledRegion(textureName, region);
	}

	/**
	 * Uses mEngine's texture manager, so it must run after onLoadEngine. Every source must be
	 * added before the three build calls, and uploading follows building so the packed layout is
	 * what gets loaded.
	 */
	private TextureRegionCache createTextureStore() {

		// All asset paths below are relative to gfx/, so "MainGame/Pause.png" is read from
		// gfx/MainGame/Pause.png.
		AssetTextures.setAssetBasePath("gfx/");
		AssetTextures.setPackedAssets(AppFlags.debugEnabled);

		final TextureRegionCache store = new TextureRegionCache();

		mainAtlas = new BuildableBitmapTextureAtlas(2048, 1024,
				TextureOptions.DEFAULT);
		panelAtlas = new BuildableBitmapTextureAtlas(512, 512,
				TextureOptions.DEFAULT);
		levelAtlas = new BuildableBitmapTextureAtlas(256, 256,
				TextureOptions.DEFAULT);
		backgroundAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.DEFAULT);

		overlayAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.DEFAULT);

		// Keys are the Resource constant names, so a consumer asking for Resource.Pause.name()
		// gets the region made from MainGame/Pause.png.
		loadTexture(mainAtlas, store, Resource.White64.name(), "White64x64.png");
		loadTexture(mainAtlas, store, Resource.Pause.name(),
				"MainGame/Pause.png");

		loadTexture(mainAtlas, store, Resource.Return.name(), "Return3.png");

		loadTexture(mainAtlas, store, Resource.ShadowCloud.name(),
				"MainGame/Cloudy02.png");

		// Texture of mouse

		loadTexture(mainAtlas, store, Resource.Mouse1.name(),
				"MainGame/Mouse/Mouse/RatFS01.png");
		loadTexture(mainAtlas, store, Resource.Mouse2.name(),
				"MainGame/Mouse/Mouse/RatFS02.png");
		loadTexture(mainAtlas, store, Resource.MouseBeHit.name(),
				"MainGame/Mouse/Mouse/DeadRatFS01.png");
		loadTexture(mainAtlas, store, Resource.MouseBeLightning.name(),
				"MainGame/Mouse/Mouse/DeadRatFS02.png");
		loadTexture(mainAtlas, store, Resource.MouseBeFire.name(),
				"MainGame/Mouse/Mouse/DeadRatFS04.png");
		loadTexture(mainAtlas, store, Resource.MouseBeBomb.name(),
				"MainGame/Mouse/Mouse/DeadRatFS03.png");
		loadTexture(mainAtlas, store, Resource.Mole1.name(),
				"MainGame/Mouse/Mole/MarmotFS01.png");
		loadTexture(mainAtlas, store, Resource.Mole2.name(),
				"MainGame/Mouse/Mole/MarmotFS02.png");
		loadTexture(mainAtlas, store, Resource.MoleIn1.name(),
				"MainGame/Mouse/Mole/In01.png");
		loadTexture(mainAtlas, store, Resource.MoleIn2.name(),
				"MainGame/Mouse/Mole/In02.png");
		loadTexture(mainAtlas, store, Resource.MoleIn3.name(),
				"MainGame/Mouse/Mole/In03.png");
		loadTexture(mainAtlas, store, Resource.MoleIn4.name(),
				"MainGame/Mouse/Mole/In04.png");
		loadTexture(mainAtlas, store, Resource.MoleIn5.name(),
				"MainGame/Mouse/Mole/In05.png");
		loadTexture(mainAtlas, store, Resource.MoleUnder1.name(),
				"MainGame/Mouse/Mole/Forward01.png");
		loadTexture(mainAtlas, store, Resource.MoleUnder2.name(),
				"MainGame/Mouse/Mole/Forward02.png");
		loadTexture(mainAtlas, store, Resource.MoleOut1.name(),
				"MainGame/Mouse/Mole/Out01.png");
		loadTexture(mainAtlas, store, Resource.MoleOut2.name(),
				"MainGame/Mouse/Mole/Out02.png");
		loadTexture(mainAtlas, store, Resource.MoleOut3.name(),
				"MainGame/Mouse/Mole/Out03.png");
		loadTexture(mainAtlas, store, Resource.MoleOut4.name(),
				"MainGame/Mouse/Mole/Out04.png");
		loadTexture(mainAtlas, store, Resource.MoleOut5.name(),
				"MainGame/Mouse/Mole/Out05.png");
		loadTexture(mainAtlas, store, Resource.MoleBeHit.name(),
				"MainGame/Mouse/Mole/DeadMarmotFS01.png");
		loadTexture(mainAtlas, store, Resource.MoleBeLightning.name(),
				"MainGame/Mouse/Mole/DeadMarmotFS02.png");
		loadTexture(mainAtlas, store, Resource.MoleBeFire.name(),
				"MainGame/Mouse/Mole/DeadMarmotFS04.png");
		loadTexture(mainAtlas, store, Resource.MoleBeBomb.name(),
				"MainGame/Mouse/Mole/DeadMarmotFS03.png");

		loadTexture(mainAtlas, store, Resource.Hedgehog1.name(),
				"MainGame/Mouse/Hedgehog/Hedgehog1.png");

		loadTexture(mainAtlas, store, Resource.Hedgehog2.name(),
				"MainGame/Mouse/Hedgehog/Hedgehog2.png");

		loadTexture(mainAtlas, store, Resource.SpeedMouse1.name(),
				"MainGame/Mouse/SpeedMouse/FastRatFS01.png");
		loadTexture(mainAtlas, store, Resource.SpeedMouse2.name(),
				"MainGame/Mouse/SpeedMouse/FastRatFS02.png");
		loadTexture(mainAtlas, store, Resource.SpeedMouseSpeedUp.name(),
				"MainGame/Mouse/SpeedMouse/FastRatFS03.png");
		loadTexture(mainAtlas, store, Resource.SpeedMouseBeHit.name(),
				"MainGame/Mouse/SpeedMouse/DeadFastRatFS.png");
		loadTexture(mainAtlas, store, Resource.SpeedMouseBeLightning.name(),
				"MainGame/Mouse/SpeedMouse/DeadFastRatFS02.png");
		loadTexture(mainAtlas, store, Resource.SpeedMouseBeFire.name(),
				"MainGame/Mouse/SpeedMouse/DeadFastRatFS04.png");
		loadTexture(mainAtlas, store, Resource.SpeedMouseBeBomb.name(),
				"MainGame/Mouse/SpeedMouse/DeadFastRatFS03.png");

		loadTexture(mainAtlas, store, Resource.Squirrel1.name(),
				"MainGame/Mouse/Squirrel/Squirrel01.png");
		loadTexture(mainAtlas, store, Resource.Squirrel2.name(),
				"MainGame/Mouse/Squirrel/Squirrel02.png");
		loadTexture(mainAtlas, store, Resource.Squirrel3.name(),
				"MainGame/Mouse/Squirrel/Squirrel03.png");
		loadTexture(mainAtlas, store, Resource.SquirrelBeHit.name(),
				"MainGame/Mouse/Squirrel/DeadSquirrelFS01a.png");
		loadTexture(mainAtlas, store, Resource.SquirrelBeLightning.name(),
				"MainGame/Mouse/Squirrel/DeadSquirrelFS02.png");
		loadTexture(mainAtlas, store, Resource.SquirrelBeFire.name(),
				"MainGame/Mouse/Squirrel/DeadSquirrelFS04.png");
		loadTexture(mainAtlas, store, Resource.SquirrelBeBomb.name(),
				"MainGame/Mouse/Squirrel/DeadSquirrelFS03.png");

		loadTexture(mainAtlas, store, Resource.FlySquirrel.name(),
				"MainGame/Mouse/FlySquirrel/FlyingSquirrel03.png");

		loadTexture(mainAtlas, store, Resource.FlySquirrelBeHit.name(),
				"MainGame/Mouse/FlySquirrel/DeadFlySquirrel01.png");
		loadTexture(mainAtlas, store, Resource.FlySquirrelBeHit2.name(),
				"MainGame/Mouse/FlySquirrel/DeadFlySquirrel02.png");
		loadTexture(mainAtlas, store, Resource.FlySquirrelBeHit3.name(),
				"MainGame/Mouse/FlySquirrel/DeadFlySquirrel03.png");
		loadTexture(mainAtlas, store, Resource.FlySquirrelBeHit4.name(),
				"MainGame/Mouse/FlySquirrel/DeadFlySquirrel04.png");

		loadTexture(mainAtlas, store, Resource.FlySquirrelBeLightning.name(),
				"MainGame/Mouse/FlySquirrel/DeadFlySquirrel05.png");
		loadTexture(mainAtlas, store, Resource.FlySquirrelBeFire.name(),
				"MainGame/Mouse/FlySquirrel/DeadFlySquirrel06.png");
		loadTexture(mainAtlas, store, Resource.FlySquirrelBeBomb.name(),
				"MainGame/Mouse/FlySquirrel/DeadFlySquirrel07.png");

		loadTexture(mainAtlas, store, Resource.FatMouse1.name(),
				"MainGame/Mouse/FatMouse/BigRatFS01.png");
		loadTexture(mainAtlas, store, Resource.FatMouse2.name(),
				"MainGame/Mouse/FatMouse/BigRatFS02.png");

		loadTexture(mainAtlas, store, Resource.FatMouseBeHit.name(),
				"MainGame/Mouse/FatMouse/DeadBigRatFS01a.png");
		loadTexture(mainAtlas, store, Resource.FatMouseBeHit2.name(),
				"MainGame/Mouse/FatMouse/DeadBigRatFS01b.png");
		loadTexture(mainAtlas, store, Resource.FatMouseBeHit3.name(),
				"MainGame/Mouse/FatMouse/DeadBigRatFS01c.png");
		loadTexture(mainAtlas, store, Resource.FatMouseBeLightning.name(),
				"MainGame/Mouse/FatMouse/DeadBigRatFS02.png");
		loadTexture(mainAtlas, store, Resource.FatMouseBeFire.name(),
				"MainGame/Mouse/FatMouse/DeadBigRatFS04.png");
		loadTexture(mainAtlas, store, Resource.FatMouseBeBomb.name(),
				"MainGame/Mouse/FatMouse/DeadBigRatFS03.png");

		// texture of heart
		loadTexture(mainAtlas, store, Resource.Heart.name(),
				"MainGame/Heart.png");

		// texture of cheese
		loadTexture(mainAtlas, store, Resource.Cheese.name(),
				"MainGame/Cheese.png");

		// Bomb
		loadTexture(mainAtlas, store, Resource.Bomb.name(), "MainGame/Bomb.png");

		// Fire
		loadTexture(mainAtlas, store, Resource.Fire.name(), "MainGame/Fire.png");

		// Lightning
		loadTexture(mainAtlas, store, Resource.Lightning.name(),
				"MainGame/Lightning.png");

		// Burn
		loadTexture(mainAtlas, store, Resource.Burn.name(), "MainGame/Burn.png");

		loadTexture(mainAtlas, store, Resource.SelectTool.name(),
				"MainGame/Select02.png");

		// panel PauseGame
		loadTexture(mainAtlas, store, Resource.PanelPause_Img.name(),
				"MainGame/PanelPause/PauseImg.png");
		// Panel images go to the panel atlas except PanelPause_Img and all PanelOver entries,
		// which go to the main atlas; everything assigned to one atlas has to fit when build packs
		// it.
		loadTexture(panelAtlas, store, Resource.PanelPause_List.name(),
				"MainGame/PanelPause/LevelChoice.png");
		loadTexture(panelAtlas, store, Resource.PanelPause_Restart.name(),
				"MainGame/PanelPause/Restart.png");
		loadTexture(panelAtlas, store, Resource.PanelPause_Resume.name(),
				"MainGame/PanelPause/Resume.png");

		// panel LevelFailed
		loadTexture(mainAtlas, store, Resource.PanelOver_Img.name(),
				"MainGame/PanelOver/LevelFailedImg.png");
		loadTexture(mainAtlas, store, Resource.PanelOver_List.name(),
				"MainGame/PanelOver/LevelChoice.png");
		loadTexture(mainAtlas, store, Resource.PanelOver_Restart.name(),
				"MainGame/PanelOver/Restart.png");

		// panel LevelClear
		loadTexture(panelAtlas, store, Resource.PanelClear_Img.name(),
				"MainGame/PanelClear/LevelClearImg2.png");
		loadTexture(panelAtlas, store, Resource.PanelClear_List.name(),
				"MainGame/PanelClear/LevelChoice.png");
		loadTexture(panelAtlas, store, Resource.PanelClear_Restart.name(),
				"MainGame/PanelClear/Restart.png");
		loadTexture(panelAtlas, store, Resource.PanelClear_NextLevel.name(),
				"MainGame/PanelClear/NextLevel.png");
		loadTexture(panelAtlas, store, Resource.PanelClear_Star.name(),
				"MainGame/PanelClear/Star.png");

		loadTexture(mainAtlas, store, Resource.RateHead.name(),
				"MainGame/RatHead.png");
		loadTexture(mainAtlas, store, Resource.String01.name(),
				"MainGame/String01.png");
		loadTexture(mainAtlas, store, Resource.PageDot.name(),
				"MainGame/Level/dot.png");
		// OnWorking is the only source on the level atlas.
		loadTexture(levelAtlas, store, Resource.OnWorking.name(),
				"MainGame/Level/Working.png");
		// Frame counts are columns times rows: aLevelRect 5x1 gives 5, aExplode 4x3 gives 12,
		// aLightning 1x2 gives 2, aBurn 3x1 gives 3 and aBlood 4x1 gives 4.
		loadTiledTexture(mainAtlas, store, Resource.aLevelRect.name(),
				"MainGame/Level/aLevel.png", 5, 1);
		// a-sprite
		loadTiledTexture(mainAtlas, store, Resource.aExplode.name(),
				"MainGame/aExplode.png", 4, 3);
		loadTiledTexture(mainAtlas, store, Resource.aLightning.name(),
				"MainGame/aLightning.png", 1, 2);
		loadTiledTexture(mainAtlas, store, Resource.aBurn.name(),
				"MainGame/aBurn.png", 3, 1);
		loadTiledTexture(mainAtlas, store, Resource.aBlood.name(),
				"MainGame/aBlood.png", 4, 1);

		try {
			// BlackPawnTextureBuilder packs each atlas's sources with 1 pixel of spacing between
			// them; if they do not fit, TextureAtlasSourcePackingException is raised and handed to
			// DebugLog.fail.
			mainAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					1));
			panelAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					1));
			levelAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					1));
		} catch (final TextureAtlasSourcePackingException e) {
			DebugLog.fail(e);

		}

		// Uploads the three built atlases through the engine's texture manager; the two plain
		// atlases are loaded by separate calls.
		mEngine.getTextureManager().loadTextures(mainAtlas, panelAtlas,
				levelAtlas);
		mEngine.getTextureManager().loadTextures(backgroundAtlas);
		mEngine.getTextureManager().loadTextures(overlayAtlas);

		return store;
	}

	/**
	 * The base path is set before any sound loads, so the paths below resolve under mfx/.
	 * GameEvent and SoundEffect names share one cache, so a name present in both enums would land
	 * on the same key.
	 */
	private SoundCache createSoundStore() {
		final SoundCache soundStore = new SoundCache();

		SoundFactory.setAssetBasePath("mfx/");

		loadSound(soundStore, GameEvent.ToolBomb.name(),
				"Tool/Bomb/BombF.mp3");
		loadSound(soundStore, GameEvent.ToolBurn.name(),
				"Tool/Burn/BurnF.mp3");
		loadSound(soundStore, GameEvent.ToolLightning.name(),
				"Tool/Lightning/LightningF.mp3");
		loadSound(soundStore, GameEvent.Select.name(),
				"Scene/SelectF.mp3");
		loadSound(soundStore, GameEvent.GetStar.name(),
				"Scene/GetStar/GetStarF.mp3");
		loadSound(soundStore, GameEvent.Fail.name(), "Scene/Fail/FailF.mp3");
		loadSound(soundStore, GameEvent.FinalWaveWarning.name(),
				"Scene/FinalWaveWarning/FinalWaveWarningF.mp3");
		loadSound(soundStore, SoundEffect.FlyingFall.name(),
				"Mouse/FlyingFall/FlyingFallF2.mp3");

		loadSound(soundStore, SoundEffect.MoleDig.name(),
				"Mouse/MoleDig/Dig2F.mp3");
		loadSound(soundStore, SoundEffect.MoleBeHit.name(),
				"Mouse/MoleHit/MoleHitF.mp3");
		loadSound(soundStore, SoundEffect.SpeedUp.name(),
				"Mouse/SpeedUp/SpeedUpF.mp3");
		loadSound(soundStore, SoundEffect.BeHit01.name(),
				"Mouse/Hit01F.mp3");
		loadSound(soundStore, SoundEffect.BeHit02.name(),
				"Mouse/Hit02F.mp3");
		loadSound(soundStore, SoundEffect.GG08.name(),
				"Mouse/GG/gg08.mp3");
		loadSound(soundStore, SoundEffect.GG09.name(),
				"Mouse/GG/gg09.mp3");
		loadSound(soundStore, SoundEffect.GG10.name(),
				"Mouse/GG/gg10.mp3");
		loadSound(soundStore, SoundEffect.GG11.name(),
				"Mouse/GG/gg11.mp3");
		return soundStore;
	}

	@Override
	public void onLoadResources() {

		// Timestamps bracket each loading step; each logDuration call receives the later time
		// first and the earlier one second.
		final Date beforeImg = new Date();
		textureStore = createTextureStore();
		final Date beforeSound = new Date();
		DebugLog.logDuration("ActivityMainGame create_StoreImage", beforeSound,
				beforeImg);

		soundStore = createSoundStore();
		final Date beforeFont = new Date();
		DebugLog.logDuration("ActivityMainGame create_StoreSound", beforeFont,
				beforeSound);

		// Fonts load last and are not timed.
		fontStore = createFontStore();

	}

	@Override
	public Scene onLoadScene() {
		// The FPSLogger runs as an engine update handler, so it ticks with every frame update.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene is built with one child layer per id returned by ResourceIds.copyIds().
		final Scene scene = new Scene(ResourceIds.copyIds().length);
		// Touch areas are tested from the topmost drawn entity down, so an overlapping button gets
		// a touch before whatever lies under it.
		scene.setOnAreaTouchTraversalFrontToBack();

		// The background and overlay holders use the two plain atlases uploaded in
		// createTextureStore, so onLoadResources must have run first.
		backgroundHolder = new TextureHolder(this, backgroundAtlas,
				ImagePaths.backgroundA03, AppFlags.debugEnabled);
		overlayHolder = new TextureHolder(this, overlayAtlas,
				ImagePaths.howTo01, AppFlags.debugEnabled);
		// GameContext receives the activity for two of its parameters, plus every cache and both
		// holders; it becomes the shared game state that onKeyDown and onPause read.
		gameScene = new GameContext(this, this, scene, textureStore,
				fontStore, soundStore, backgroundHolder, overlayHolder);

		// With binding on, an area that takes ACTION_DOWN keeps receiving the later MOVE and UP
		// events even if the finger leaves it.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	@Override
	public void onLoadComplete() {
		// GameContext exists only after onLoadScene, and these three steps run in this order
		// before the banner is shown.
		gameScene.initScene();
		gameScene.initHud();
		gameScene.initLevel();

		showAd();
	}

	/**
	 * Created in onSetContentView and left package-private; adRequest and adRequested make sure
	 * the ad is requested only once.
	 */
	AdView adView;
	private AdRequest adRequest;
	private boolean adRequested;

	public final void showAd() {
		// The request is built and sent only on the first call; later calls only make the banner
		// visible again.
		if (!adRequested) {
			adRequested = true;
			// Create an ad request. Check logcat output for the hashed device
			// ID to
			// get test ads on a physical device.
			adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("6342238689474C6AFC2492469AB7F5B3")
					.addTestDevice("74386967B95EBB600935C3BE8A3D0813")

					.addTestDevice("6475BB93589C1CA9E66A3C9426D7617C")
					.addTestDevice("6B30964188EC8581C62F5746BDA39168")

					.addTestDevice("2A1857AA109FF52889700B3E4DE85D8F")
					.addTestDevice("18E48852F4DDC809DA4B052566F86AD5")

					.addTestDevice("5A257E4EB48F505D39EC2B1057972C67")
					.addTestDevice("5918C6FCF33834DDCA5A6001CD290186")

					.addTestDevice("B8964B06E55BCA5F4E9139347CA2CA7A")
					.addTestDevice("7251DC2DF3EDC7DFCE0285AAE4321E05").build();
			// adView is set in onSetContentView, which runs before onLoadComplete calls showAd.
			adView.loadAd(adRequest);
		}
		if (adView != null)
			adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the base activity tears down the engine.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Only MENU or BACK key-downs are handled here; every other key goes to the base class.
		// While a game is running and has not failed, either key toggles pause and is consumed.
		// Otherwise BACK goes to the base class, and MENU is consumed with no effect.
		boolean hasHandled = true;
		if ((pKeyCode != KeyEvent.KEYCODE_MENU && pKeyCode != KeyEvent.KEYCODE_BACK)
				|| pEvent.getAction() != KeyEvent.ACTION_DOWN) {
			hasHandled = super.onKeyDown(pKeyCode, pEvent);
		} else if (gameScene != null && gameScene.running
				&& !gameScene.failed) {
			if (!gameScene.paused)
				gameScene.pauseGame();
			else
				gameScene.resumeGame();
		} else if (pKeyCode == KeyEvent.KEYCODE_BACK)
			hasHandled = super.onKeyDown(pKeyCode, pEvent);
		return hasHandled;
	}

	@Override
	protected void onSetContentView() {
		final DisplayMetrics displayMetrics = getResources()
				.getDisplayMetrics();
		float adWidth = displayMetrics.widthPixels / displayMetrics.density;
		float adHeight = displayMetrics.heightPixels / displayMetrics.density;

		final AdSize adSize = AdSize.BANNER;

		// The banner starts GONE and becomes visible only when showAd runs.
		adView = new AdView(this);
		adView.setAdSize(adSize);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setVisibility(View.GONE);

		final RelativeLayout mainLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// The render surface is built by hand and uses mEngine as its renderer, so the engine from
		// onLoadEngine must already exist.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final RelativeLayout.LayoutParams surfaceLayoutParam = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The game surface keeps the size BaseGameActivity computes and is centred in the layout.
		surfaceLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Starts from the surface's layout params, then pins the banner to the bottom edge and
		// overrides its size to full width and content height.
		final RelativeLayout.LayoutParams layoutParamAdView = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		layoutParamAdView
				.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParamAdView.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParamAdView.width = RelativeLayout.LayoutParams.MATCH_PARENT;

		// Added after the surface, so the banner is drawn over the bottom of the game view.
		mainLayout.addView(mRenderSurfaceView, surfaceLayoutParam);
		mainLayout.addView(adView, layoutParamAdView);
		super.setContentView(mainLayout, layoutParam);
	}

	/**
	 * The count and level of each tool are copied into scores and saved whenever the activity
	 * pauses, so they survive the process being killed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (gameScene != null) {
			// Tool fields are stored in score fields: bomb count to hits, bomb level to coins,
			// fire count to combo, fire level to misses, lightning count to stage, lightning level
			// to bestLevel. Any code that restores the tools must read them back with the same
			// mapping.
			gameScene.scores.hits = gameScene.bombTool.count;
			gameScene.scores.coins = gameScene.bombTool.level;

			gameScene.scores.combo = gameScene.fireTool.count;
			gameScene.scores.misses = gameScene.fireTool.level;

			gameScene.scores.stage = gameScene.lightningTool.count;
			gameScene.scores.bestLevel = gameScene.lightningTool.level;

			gameScene.scores.saveFields();
		}

		// Music is paused whether or not a game has been set up.
		MusicHelper.pauseMusic();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Music resumes on every resume, including the first one after creation.
		MusicHelper.resumeMusic();
	}

	/**
	 * Runs from onLoadResources after the sound store is built and needs mEngine for its texture
	 * and font managers.
	 */
	private FontCache createFontStore() {
		final FontCache fontStore = new FontCache();

		FontFactory.setAssetBasePath("font/");
		// The 18px font gets a 256x128 atlas and the 42px font a 512x256 one, and each font draws
		// its glyphs into its own atlas.
		@SuppressWarnings("deprecation")
		final BitmapTextureAtlas font2AtlasSmall = new BitmapTextureAtlas(256,
				128, TextureOptions.DEFAULT);
		@SuppressWarnings("deprecation")
		final BitmapTextureAtlas font2AtlasMedium = new BitmapTextureAtlas(512,
				256, TextureOptions.DEFAULT);

		// Both fonts are bold default typeface, antialiased and white; both atlases and both fonts
		// are loaded with the engine before being cached under the ItemSize names Small and
		// Medium.
		final Font smallSizeFont = new Font(font2AtlasSmall, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 18f, true,
				Color.WHITE);
		final Font mediumSizeFont = new Font(font2AtlasMedium, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 42f, true,
				Color.WHITE);

		mEngine.getTextureManager().loadTextures(font2AtlasSmall,
				font2AtlasMedium);
		mEngine.getFontManager().loadFonts(smallSizeFont, mediumSizeFont);
		fontStore.putFont(ItemSize.Small.name(), smallSizeFont);
		fontStore.putFont(ItemSize.Medium.name(), mediumSizeFont);

		return fontStore;
	}
}
