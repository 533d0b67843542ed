/*
 * Background sprite that reports every touch on it as handled; it is always placed at 0,0,
 * whatever layer and position are passed.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/*
 * 触摸事件
 */
final class BackgroundTouchSprite extends Sprite {
	BackgroundTouchSprite(BackgroundLayer layer, float pX, float pY, TextureRegion image) {
		super(0, 0, image);
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		event.getAction();
		return true;
	}
}
