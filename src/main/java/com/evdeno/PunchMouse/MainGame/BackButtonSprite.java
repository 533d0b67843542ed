/*
 * Back button of the level selector: a touch-down tints it grey and finishes the activity held by
 * the selector's game context, and every touch is reported as handled.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class BackButtonSprite extends Sprite
{
	private LevelSelector panel;

	BackButtonSprite(LevelSelector panel, float pX, float pY, float pWidth, float pHeight, TextureRegion texture)
	{
		// Always placed at (4, 4) with a 60 by 60 size.
		super(4, 4, 60, 60, texture);
		this.panel = panel;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		if (touchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			this.setColor(0.7f, 0.7f, 0.7f);
			this.panel.game.activity.finish();
		}
		return true;
	}

}
