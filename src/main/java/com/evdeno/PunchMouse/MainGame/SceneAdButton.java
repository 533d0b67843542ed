/*
 * Sprite button on a ClearPanel that starts a level through the panel's GameContext on touch-down.
 * It reads the panel's active flag on each touch and does nothing while that flag is false.
 */
package com.evdeno.PunchMouse.MainGame;

import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class SceneAdButton extends Sprite {
	private ClearPanel panel;

	SceneAdButton(final ClearPanel clearPanel, float x, float y,
			final TextureRegion region) {
		super(x, y, region);

		panel = clearPanel;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent,
			final float xLocal, final float yLocal) {
		// ignore touches while the panel does not accept input
		if (!panel.active)
			return true;

		switch (touchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Acts on ACTION_DOWN only and leaves the panel as it is, while the play button hides
			// the panel first.
			panel.gameContext.startLevel();

			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning true consumes every touch, including ignored ones, so touch areas behind the
		// button never receive it.
		return true;
	}

}
