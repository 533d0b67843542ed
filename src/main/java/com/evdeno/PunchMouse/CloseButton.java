/*
 * Close control in the menu's corner that ends the menu activity when pressed. It holds the
 * MenuScene only to reach that activity.
 */
package com.evdeno.PunchMouse;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class CloseButton extends Sprite {

	private MenuScene menu;

	CloseButton(final MenuScene menu, final float x, final float y, TextureRegion pTextureRegion) {
		super(4, 4, pTextureRegion);
		this.menu = menu;
		
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			// Tints the sprite to 70% grey as pressed feedback before the activity finishes.
			this.setColor(.7f, .7f, .7f);
			menu.activity.finish();
		}
		return true;
	}
	
}
