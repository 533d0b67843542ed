/*
 * Toggle that flips settings.soundOn, saves it and refreshes the overlays. Then, through
 * MusicHelper's static calls, it either enables and resumes the background music or disables and
 * pauses it.
 */
package com.evdeno.PunchMouse;

import com.evdeno.engine.setup.MusicHelper;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class MusicToggle extends Sprite {

	private MenuScene menu;

	MusicToggle(final MenuScene menu, final float x, final float y, TextureRegion pTextureRegion) {
		super(205, 630, pTextureRegion);
		this.menu = menu;
		
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			menu.settings.soundOn = !menu.settings.soundOn;
			// Saved before the overlays and the player change, so the stored flag already matches
			// what the menu shows.
			menu.settings.saveFields();
			menu.updateToggleOverlays();
			if (menu.settings.soundOn) {
				MusicHelper.setMusicEnabled(true);
				MusicHelper.resumeMusic();
			} else {
				MusicHelper.setMusicEnabled(false);
				MusicHelper.pauseMusic();
			}
		}
		return true;
	}
	
}
