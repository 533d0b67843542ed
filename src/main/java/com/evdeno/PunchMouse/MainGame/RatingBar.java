/*
 * Shows a head sprite that slides down a string sprite: setValue places the head at the string's
 * top plus (value / ratio) times the string's height less 40.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;

import org.anddev.andengine.entity.sprite.Sprite;

public final class RatingBar
{
	/**
	 * Divisor in setValue; if it is left at 0, the float division gives Infinity or NaN.
	 */
	float ratio;
	//
	//	Members
	//
	private float value;
	private GameContext game;
	private Sprite stringSprite;
	private Sprite rateHeadSprite;
	private float barOffset;
	private float scaledValue;
	
	//
	//	Methods
	//
	public RatingBar(GameContext game)
	{		
		this.game = game;		
		this.stringSprite = new Sprite(8, 80, this.game.textures.getRegion(Resource.String01.name()));
		this.game.scene.getChild(ResourceIds.typeId8).attachChild(this.stringSprite);
		
		this.rateHeadSprite = new Sprite(0, 80, this.game.textures.getRegion(Resource.RateHead.name()));
		this.game.scene.getChild(ResourceIds.typeId9).attachChild(this.rateHeadSprite);

		this.barOffset = this.stringSprite.getHeightScaled() - 40;
		
		this.setBarShown(false);
	}
	
	public final void setValue(float v)
	{
		this.value = v;
		this.scaledValue = (this.value / this.ratio);
		// With ratio 100, value 50 and a 240-high string at y 80, barOffset is 200, so the head
		// sits at 80 + 100 = 180.
		float offset = this.scaledValue * this.barOffset;	
		float y = this.stringSprite.getY();
		this.rateHeadSprite.setPosition(this.rateHeadSprite.getX(), y + offset);
	}
	
	final void setBarShown(boolean shown)
	{
		this.stringSprite.setVisible(shown);
		this.rateHeadSprite.setVisible(shown);
	}
}
