/*
 * Builds the pause overlay: a half-transparent full-screen blocker on layer typeId12, and on
 * typeId13 a background with list, restart and resume buttons at the left, middle and right
 * positions from Lanes. Every part but the background is registered as a touch area. setPanelShown
 * shows or hides all five together. The buttons check no interactive flag, so they act on any
 * touch-down they receive.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.util.ScreenConfig;
import com.evdeno.util.graphics.Colors;
import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;

public final class PausePanel
{
	//
	//	Members
	//
	GameContext game;
	private Rectangle dimmer;
	private Sprite background;
	private Sprite listButton;
	private Sprite restartButton;
	private Sprite resumeButton;
		
	//
	//	Methods
	//
	public PausePanel(GameContext game)
	{		
		this.game = game;

		this.dimmer = new PauseBlockerRect(this, 0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
		this.game.scene.getChild(ResourceIds.typeId12).attachChild(dimmer);
		// Registered so that touches missing the buttons are caught and consumed by
		// PauseBlockerRect.
		this.game.scene.registerTouchArea(this.dimmer, ResourceIds.typeId12);
		MusicHelper.setEntityColor(this.dimmer, Colors.primaryColor);
		// Half alpha dims the game behind the panel without hiding it.
		this.dimmer.setAlpha(0.5f);

		this.background = new Sprite(Lanes.panelX, Lanes.panelY, this.game.textures.getRegion(Resource.PanelPause_Img.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.background);

		//List Button
		this.listButton = new PauseListSprite(this, Lanes.leftButtonX, Lanes.buttonY, this.game.textures.getRegion(Resource.PanelPause_List.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.listButton);
		this.game.scene.registerTouchArea(this.listButton, ResourceIds.typeId13);

		//Restart Button
		this.restartButton = new PauseRestartSprite(this, Lanes.middleButtonX, Lanes.buttonY, this.game.textures.getRegion(Resource.PanelPause_Restart.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.restartButton);
		this.game.scene.registerTouchArea(this.restartButton, ResourceIds.typeId13);

		//Resume Button
		this.resumeButton = new PauseResumeSprite(this, Lanes.rightButtonX, Lanes.buttonY, this.game.textures.getRegion(Resource.PanelPause_Resume.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.resumeButton);
		this.game.scene.registerTouchArea(this.resumeButton, ResourceIds.typeId13);

		// Built hidden until setPanelShown(true).
		this.setPanelShown(false);
	}
	
	/**
	 * Toggles the blocker, the background and all three buttons in one call, so none of them is
	 * shown without the others.
	 */
	final void setPanelShown(boolean shown)
	{		
		ShadowedText.setShapeVisible(this.dimmer, shown);
		this.background.setVisible(shown);		
		ShadowedText.setShapeVisible(this.listButton, shown);
		ShadowedText.setShapeVisible(this.restartButton, shown);
		ShadowedText.setShapeVisible(this.resumeButton, shown);
	}
}
