package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Next-level button on the clear panel. It does nothing until the panel sets active, and
 * it consumes every touch either way.
 */
final class LevelAdvanceSprite extends Sprite
{
	private ClearPanel panel;

	LevelAdvanceSprite(ClearPanel panel, float x, float y, TextureRegion texture)
	{
		super(x, y, texture);
		this.panel = panel;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		if (this.panel.active)
		{
			if (touchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				GameContext game = this.panel.gameContext;
				// The level counter goes up before the label, the HUD and startLevel read it, so
				// all three see the new level.
				game.levelSelector.currentLevel++;
				game.levelLabel.setText("Level:" + game.levelSelector.currentLevel);
				game.scores.updateHighScore(game.levelSelector.currentLevel);
				game.startLevel();
			}
		}
		return true;
	}
}
