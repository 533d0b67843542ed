/*
 * Resume button of the pause panel: a touch-down calls resumeGame on the panel's game context, and
 * the panel is not hidden in this class.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class PauseResumeSprite extends Sprite
{
	private PausePanel panel;

	PauseResumeSprite(PausePanel panel, float pX, float pY, TextureRegion texture)
	{
		super(pX, pY, texture);
		this.panel = panel;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		if (touchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			this.panel.game.resumeGame();
		}
		// Consumes every touch.
		return true;
	}

}
