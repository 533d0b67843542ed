/*
 * Builds the game-over overlay: a half-transparent full-screen blocker on layer typeId12, and on
 * typeId13 a background with list and restart buttons. Every part but the background is registered
 * as a touch area. setPanelShown toggles all four together. The buttons act only after interactive
 * becomes true, which OverlayEnableTimer sets.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.util.ScreenConfig;
import com.evdeno.util.graphics.Colors;
import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;

public final class GameOverPanel
{
	/**
	 * Starts false, and both buttons check it, so they ignore touches until OverlayEnableTimer
	 * sets it.
	 */
	boolean interactive; 
	GameContext game;
	private Rectangle dimmer;
	private Sprite panelBackground;
	Sprite listButton;
	Sprite restartButton;
	public GameOverPanel(GameContext game)
	{
		this.game = game;
		this.dimmer = new ClickBlockerRect(this, 0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
		this.game.scene.getChild(ResourceIds.typeId12).attachChild(dimmer);
		// Registering the blocker lets it catch and consume touches that miss the buttons.
		this.game.scene.registerTouchArea(this.dimmer, ResourceIds.typeId12);
		MusicHelper.setEntityColor(this.dimmer, Colors.primaryColor);
		this.dimmer.setAlpha(0.5f);
        		
		this.panelBackground = new Sprite(Lanes.panelX, Lanes.panelY, this.game.textures.getRegion(Resource.PanelOver_Img.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.panelBackground);

		//List Button
		this.listButton = new GameOverListSprite(this, Lanes.leftButtonX, Lanes.buttonY, this.game.textures.getRegion(Resource.PanelOver_List.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.listButton);
		this.game.scene.registerTouchArea(this.listButton, ResourceIds.typeId13);
		ShadowedText.setStandardBlend(this.listButton);
		
		//Restart Button
		this.restartButton = new GameOverRestartSprite(this, Lanes.rightButtonX, Lanes.buttonY, this.game.textures.getRegion(Resource.PanelOver_Restart.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.restartButton);
		this.game.scene.registerTouchArea(this.restartButton, ResourceIds.typeId13);
		ShadowedText.setStandardBlend(this.restartButton);
		
		// Built hidden until setPanelShown(true).
		this.setPanelShown(false);
	}
	
	/**
	 * Leaves interactive unchanged, so the buttons stay gated by that flag.
	 */
	final void setPanelShown(boolean shown)
	{		
		ShadowedText.setShapeVisible(this.dimmer, shown);
		this.panelBackground.setVisible(shown);		
		ShadowedText.setShapeVisible(this.listButton, shown);
		ShadowedText.setShapeVisible(this.restartButton, shown);
	}
}
