/*
 * Toggle that flips settings.musicOn, saves it and refreshes the overlays. It then turns sound
 * effects on or off globally through the static SoundCache.setEnabled.
 */
package com.evdeno.PunchMouse;

import com.evdeno.PunchMouse.MainGame.SoundEffect;
import com.evdeno.cache.SoundCache;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class SoundToggle extends Sprite {

	private MenuScene menu;

	SoundToggle(final MenuScene menu, final float x, final float y, TextureRegion pTextureRegion) {
		super(115, 630, pTextureRegion);
		this.menu = menu;
		
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			menu.settings.musicOn = !menu.settings.musicOn;
			menu.settings.saveFields();
			menu.updateToggleOverlays();
			// A click plays only once sounds are switched back on, so turning them on gives
			// audible feedback and turning them off is silent.
			if (menu.settings.musicOn) {
				SoundCache.setEnabled(true);
				menu.sounds.playSound(SoundEffect.Click.name());
			} else {
				SoundCache.setEnabled(false);
			}
		}
		return true;
	}
	
}
