/*
 * Builds the panel shown when a level is cleared and switches it on or off. The constructor
 * creates every entity once: a full-screen, half-transparent rectangle on layer typeId13 that
 * takes touches, and a background, three stars and three buttons on layer typeId14. It ends by
 * calling hide(), so the panel starts invisible. hide() resets currentDelay to 60 and turns
 * everything off through setPanelVisible. Passing true to setPanelVisible shows the rectangle,
 * background and buttons but leaves the stars as they were.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.util.ScreenConfig;
import com.evdeno.util.setup.EntityColors;
import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;

public final class ClearPanel {

	boolean active;
	int starCount;

	/**
	 * baseX and baseY must stay above the star fields, because the star positions are computed
	 * from them in declaration order.
	 */
	private float baseX = Lanes.panelX;
	private float baseY = Lanes.panelY;

	/**
	 * Each star has a start point and a resting point on the panel. Star 1 starts 80 left and 100
	 * above its rest point, star 2 starts 50 left and 100 above, and star 3 starts 80 right and
	 * 100 above. The resting points are at x offsets 64, 134 and 204, and star 2 sits 17 pixels
	 * higher than the other two.
	 */
	float star1StartX = baseX + 64 - 80;
	float star1X	  = baseX + 64;
	float star1StartY = baseY + 128 - 100;
	float star1Y 	  = baseY + 128;
	float star2StartX = baseX + 134 -50;
	float star2X	  = baseX + 134;
	float star2StartY = baseY + 111 - 100;
	float star2Y	  = baseY + 111;
	float star3StartX = baseX + 204 + 80;
	float star3X	  = baseX + 204;
	float star3StartY = baseY + 128 - 100;
	float star3Y	  = baseY + 128;	
	
	/**
	 * The delays step by 20 frames per star. defaultDelay takes the largest, 60, and hide()
	 * restores currentDelay to it.
	 */
	int starDelay1 = 20;
	int starDelay2 = 40;
	int starDelay3 = 60;
	int defaultDelay = starDelay3;
	int currentDelay = defaultDelay;
	
	GameContext gameContext;

	private Rectangle touchArea;
	private Sprite panelBackground;
	Sprite star1, star2, star3;
	Sprite listButton, restartButton, nextLevelButton;

	public ClearPanel(GameContext gameContext) {

		this.gameContext = gameContext;

		// The x and y given here are not used; ClearPanelTouchArea always places itself at 0,0 and
		// sizes itself to the screen.
		touchArea = new ClearPanelTouchArea(this, 0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
		this.gameContext.scene.getChild(ResourceIds.typeId13).attachChild(touchArea);
		this.gameContext.scene.registerTouchArea(touchArea, ResourceIds.typeId13);
		MusicHelper.setEntityColor(touchArea, EntityColors.overlay);
		// The overlay colour is drawn at half opacity, so the game stays visible behind the panel.
		touchArea.setAlpha(0.5f);
		
		panelBackground = new Sprite(baseX, baseY, this.gameContext.textures.getRegion(Resource.PanelClear_Img.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId14).attachChild(panelBackground);
	
		star1 = new Sprite(star1X, star1Y, this.gameContext.textures.getRegion(Resource.PanelClear_Star.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId14).attachChild(star1);
		star2 = new Sprite(star2X, star2Y, this.gameContext.textures.getRegion(Resource.PanelClear_Star.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId14).attachChild(star2);
		star3 = new Sprite(star3X, star3Y, this.gameContext.textures.getRegion(Resource.PanelClear_Star.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId14).attachChild(star3);

		listButton = new ScenePlayButton(this, Lanes.leftButtonX, Lanes.buttonY, this.gameContext.textures.getRegion(Resource.PanelClear_List.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId14).attachChild(listButton);
		this.gameContext.scene.registerTouchArea(listButton, ResourceIds.typeId14);
		ShadowedText.setStandardBlend(listButton);

		restartButton = new SceneAdButton(this, Lanes.middleButtonX, Lanes.buttonY, this.gameContext.textures.getRegion(Resource.PanelClear_Restart.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId14).attachChild(restartButton);
		this.gameContext.scene.registerTouchArea(restartButton, ResourceIds.typeId14);
		ShadowedText.setStandardBlend(restartButton);
		
		nextLevelButton = new LevelAdvanceSprite(this, Lanes.rightButtonX, Lanes.buttonY, this.gameContext.textures.getRegion(Resource.PanelClear_NextLevel.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId14).attachChild(nextLevelButton);
		this.gameContext.scene.registerTouchArea(nextLevelButton, ResourceIds.typeId14);
		ShadowedText.setStandardBlend(nextLevelButton);
		
		// Everything was just attached visible, so it is hidden here until the panel is needed.
		hide();
	}
	
	public final void hide() {

		currentDelay = defaultDelay;
		setPanelVisible(false);
	}
	
	final void setPanelVisible(boolean visible) {
	
		// Touch-registered shapes go through ShadowedText.setShapeVisible, while the background
		// and stars use plain setVisible.
		ShadowedText.setShapeVisible(touchArea, visible);
		panelBackground.setVisible(visible);
		ShadowedText.setShapeVisible(listButton, visible);
		ShadowedText.setShapeVisible(restartButton, visible);
		ShadowedText.setShapeVisible(nextLevelButton, visible);
	
		// stars are only hidden here; showing them is left to the star animation
		if(!visible) {
			star1.setVisible(visible); star2.setVisible(visible); star3.setVisible(visible);
		}
	}
}
