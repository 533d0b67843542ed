/*
 * Toggle that flips settings.vibrateOn, saves it and refreshes the overlays, and buzzes the device
 * once when vibration is switched on.
 */
package com.evdeno.PunchMouse;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class VibrateToggle extends Sprite {

	private MenuScene menu;

	VibrateToggle(final MenuScene menu, final float x, final float y, TextureRegion pTextureRegion) {
		super(295, 630, pTextureRegion);
		this.menu = menu;
		
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			// Each ACTION_DOWN flips the flag, so two taps return it to its first value.
			menu.settings.vibrateOn = !menu.settings.vibrateOn;
			menu.settings.saveFields();
			menu.updateToggleOverlays();
			if (menu.settings.vibrateOn) {
					// A one-second (1000 ms) vibration confirms the change. Nothing runs when
					// vibration is switched off.
					menu.vibrator.vibrate(1000);
			}
		}
		return true;
	}
	
}
