/*
 * Builds the main menu scene from cached textures: background, animated punch and mouse sprites,
 * title, the close, play, help and more-games buttons, and three settings toggles, each covered by
 * an "off" overlay. The button and toggle classes receive this scene and reach back into its
 * package-private fields, such as activity, sounds, settings, vibrator, the mouse sprites and
 * navigating. A toggle flips a flag in settings, saves it and calls updateToggleOverlays, so the
 * overlays follow the stored state.
 */
package com.evdeno.PunchMouse;

import android.content.Context;
import android.os.Vibrator;

import com.evdeno.PunchMouse.store.ProgressStore;
import com.evdeno.util.ResourceIds;
import com.evdeno.cache.FontCache;
import com.evdeno.cache.SoundCache;
import com.evdeno.cache.TextureRegionCache;
import com.evdeno.engine.scene.TimedScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class MenuScene extends TimedScene {

	private Sprite backgroundSprite;
	private AnimatedSprite punchAnimation;
	private Sprite titleSprite;
	private AnimatedSprite mouseAnimationA;
    private Sprite closeButton;
	
	AnimatedSprite mouseAnimationB;
	AnimatedSprite mouseAnimationC;
	Sprite playButton;
	Sprite helpButton;
	Sprite moreGamesButton;
	
	private Sprite soundToggle;
	private Sprite musicToggle;
	private Sprite vibrateToggle;
	
	private Sprite soundOffOverlay;
	private Sprite musicOffOverlay;
	private Sprite vibrateOffOverlay;
	
	/**
	 * Loaded once in the constructor and shared by the three toggles, which change and save it
	 * directly.
	 */
	ProgressStore settings;
	
	Vibrator vibrator;
	
	/**
	 * Set to true by the play and help buttons just before each starts another activity.
	 */
	boolean navigating;
	
	public MenuScene(final BaseGameActivity activity, final Scene scene, final TextureRegionCache textureManager, final FontCache fontManager, final SoundCache soundManager) {

		super(activity, scene);
		this.textures = textureManager;
		this.fonts = fontManager;
		this.sounds = soundManager;
		
	    // System vibrator kept here for VibrateToggle's confirmation buzz.
	    vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
		
		settings = new ProgressStore(this.activity);
		// Loaded before any sprite is built because updateToggleOverlays, at the end of the
		// constructor, reads these flags.
		settings.loadFields();

		backgroundSprite = new Sprite(0, 0, this.textures.getRegion(TextureKey.Background.name()));
		this.scene.getChild(ResourceIds.backgroundLayer).attachChild(backgroundSprite);
	    
	    // Takes a copy of the tiled region rather than the shared one, so this sprite's frame
	    // index is its own. animate(150) shows each frame for 150 ms.
	    punchAnimation = new AnimatedSprite(62, 31, this.textures.getTiledRegionCopy(TextureKey.aPunch.name()));
	    this.scene.getChild(ResourceIds.mainLayer).attachChild(punchAnimation);
	    this.punchAnimation.animate(150);
	    
	    titleSprite = new Sprite(22, 74, this.textures.getRegion(TextureKey.Title.name()));
	    this.scene.getChild(ResourceIds.mainLayer).attachChild(titleSprite);
	    
        mouseAnimationA = new AnimatedSprite(307, 76, this.textures.getTiledRegionCopy(TextureKey.aMouseA.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(mouseAnimationA);
        mouseAnimationA.animate(150);
        
        closeButton = new CloseButton(this, 4, 4, this.textures.getRegion(TextureKey.Close.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(closeButton);
        this.scene.registerTouchArea(closeButton, ResourceIds.mainLayer);
        // Scaling about the top-left corner shrinks the button to 92% while keeping it pinned at
        // (4, 4).
        closeButton.setScaleCenter(0, 0);
		closeButton.setScale(.92f);

        // Mouse sprites B and C go on the top layer and are not animated here. The play and help
        // buttons switch them to their second frame when pressed.
        mouseAnimationB = new AnimatedSprite(126, 255, this.textures.getTiledRegionCopy(TextureKey.aMouseB.name()));
        this.scene.getChild(ResourceIds.topLayer).attachChild(mouseAnimationB);

        mouseAnimationC = new AnimatedSprite(126, 380, this.textures.getTiledRegionCopy(TextureKey.aMouseC.name()));
        this.scene.getChild(ResourceIds.topLayer).attachChild(mouseAnimationC);
        
        playButton = new PlayButton(this, 71, 220, this.textures.getRegion(TextureKey.ButtonPlay.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(playButton);
        this.scene.registerTouchArea(playButton, ResourceIds.mainLayer);
        
        helpButton = new HelpButton(this, 71, 345, this.textures.getRegion(TextureKey.ButtonHelp.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(helpButton);
        this.scene.registerTouchArea(helpButton, ResourceIds.mainLayer);
        
        moreGamesButton = new MoreGamesButton(this, 71, 470, this.textures.getRegion(TextureKey.ButtonMoreGames.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(moreGamesButton);
        this.scene.registerTouchArea(moreGamesButton, ResourceIds.mainLayer);
        
        soundToggle = new SoundToggle(this, 115, 630, this.textures.getRegion(TextureKey.SoundOn.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(soundToggle);
        this.scene.registerTouchArea(soundToggle, ResourceIds.mainLayer);
        
        musicToggle = new MusicToggle(this, 205, 630, this.textures.getRegion(TextureKey.MusicOn.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(musicToggle);
        this.scene.registerTouchArea(musicToggle, ResourceIds.mainLayer);
 
        vibrateToggle = new VibrateToggle(this, 295, 630, this.textures.getRegion(TextureKey.VibrateOn.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(vibrateToggle);
        this.scene.registerTouchArea(vibrateToggle, ResourceIds.mainLayer);
   
        // The overlays are attached after the toggles on the same layer so they draw over them,
        // each at its toggle's position.
        soundOffOverlay = new Sprite(115, 630, textureManager.getRegion(TextureKey.Off.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(soundOffOverlay);
        
        musicOffOverlay = new Sprite(205, 630, textureManager.getRegion(TextureKey.Off.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(musicOffOverlay);

        vibrateOffOverlay = new Sprite(295, 630, textureManager.getRegion(TextureKey.Off.name()));
        this.scene.getChild(ResourceIds.mainLayer).attachChild(vibrateOffOverlay);
        
		// Must run after the overlays exist. It sets their first visibility from the loaded
		// settings.
		updateToggleOverlays();
        
	}

	// Shows the "off" overlay on top of every toggle whose setting is disabled.
	final void updateToggleOverlays() {
		// Each overlay follows the flag its own toggle flips. The overlay on SoundToggle at (115,
		// 630) tracks musicOn, and the one on MusicToggle at (205, 630) tracks soundOn. For
		// example, musicOn false shows soundOffOverlay.
		if (!settings.musicOn) {
			soundOffOverlay.setVisible(true);
		} else {
			soundOffOverlay.setVisible(false);
		}
		if (!settings.soundOn) {
			musicOffOverlay.setVisible(true);
		} else {
			musicOffOverlay.setVisible(false);
		}
		if (!settings.vibrateOn) {
			vibrateOffOverlay.setVisible(true);
		} else {
			vibrateOffOverlay.setVisible(false);
		}

	}
	
}
