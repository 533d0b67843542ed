package com.evdeno.PunchMouse.MainGame;

import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Sprite on a ClearPanel that hides the panel and restarts the level on a touch down.
 */
final class ScenePlayButton extends Sprite {
	private ClearPanel scene;

	ScenePlayButton(final ClearPanel soccerPitchScene, float x, float y,
			final TextureRegion region) {
		super(x, y, region);

		scene = soccerPitchScene;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent te,
			final float xLocal, final float yLocal) {
		// ignore touches while the panel does not accept input
		if (!scene.active)
			return true;

		// Only the down event acts. Returning true keeps the rest of the gesture from reaching
		// other areas.
		switch (te.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scene.hide();
			scene.gameContext.restartLevel();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return true;
	}

}
