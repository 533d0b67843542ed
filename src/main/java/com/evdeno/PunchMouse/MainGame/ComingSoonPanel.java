/*
 * Builds the hidden icon and shadowed label that sit beyond the last level page; LevelSelector
 * fills in scrollOffset and moves both as pages scroll.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ItemSize;
import com.evdeno.util.ResourceIds;
import com.evdeno.util.ScreenConfig;
import com.evdeno.util.graphics.Colors;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public final class ComingSoonPanel
{
	//
	//	Members
	//
	private float baseX = ScreenConfig.screenWidth * 3 + 140;
	private GameContext game;
	float currentX;
	Sprite icon;
	ShadowedText label;
	/**
	 * The label sits 30 pixels left of the icon, both here and in LevelSelector.updateLayout.
	 */
	float labelOffset = -30;
	float scrollOffset;
	
	//
	//	Methods
	//
	public ComingSoonPanel(GameContext game)
	{
		this.game = game;		
		this.currentX = this.baseX;	
		// baseX is three screen widths plus 140, so on a 480-wide screen the icon starts at x
		// 1580, past the third page.
		this.icon = new Sprite(this.baseX, 200, this.game.textures.getRegion(Resource.OnWorking.name()));	
		float x = this.baseX + this.labelOffset;
		Font font = this.game.fonts.getFont(ItemSize.Medium.name());
		this.label = new ShadowedText(x, 400, font, "Coming Soon...", 20, HorizontalAlign.LEFT, 2, 2, this.game.scene, ResourceIds.typeId13); 
		this.label.setColors(Colors.primaryColor, Colors.secondaryColor);
		this.label.setVisible(false);
	}	
}
