/*
 * List button of the pause panel: a touch-down hides the panel and then calls restartLevel on its
 * game context. Unlike the game-over buttons, no interactive flag is checked.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class PauseListSprite extends Sprite
{
	private PausePanel panel;

	PauseListSprite(PausePanel panel, float pX, float pY, TextureRegion texture)
	{
		super(pX, pY, texture);
		this.panel = panel;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		if (touchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			this.panel.setPanelShown(false);
			this.panel.game.restartLevel();
		}
		return true;
	}

}
