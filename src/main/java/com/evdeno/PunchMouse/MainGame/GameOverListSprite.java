/*
 * List button of the game-over panel: once the panel is interactive, a touch-down calls
 * restartLevel on the panel's game context.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class GameOverListSprite extends Sprite
{
	private GameOverPanel panel;

	GameOverListSprite(GameOverPanel panel, float pX, float pY, TextureRegion texture)
	{
		super(pX, pY, texture);
		this.panel = panel;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		// Touches that arrive before OverlayEnableTimer sets interactive are swallowed, since true
		// is still returned.
		if (this.panel.interactive)
			if (touchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				this.panel.game.restartLevel();				
			}
		return true;
	}
}
