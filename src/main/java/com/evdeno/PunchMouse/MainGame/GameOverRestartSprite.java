/*
 * Restart button of the game-over panel: once the panel is interactive, a touch-down calls
 * startLevel on the panel's game context.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class GameOverRestartSprite extends Sprite
{
	private GameOverPanel panel;

	GameOverRestartSprite(GameOverPanel panel, float pX, float pY, TextureRegion texture)
	{
		super(pX, pY, texture);
		this.panel = panel;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		// Both checks must pass; otherwise the touch is still consumed by returning true.
		if (this.panel.interactive)
			if (touchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				this.panel.game.startLevel();				
			}
		return true;
	}
}
