/*
 * Menu button that plays a click and gives itself and mouse sprite B a pressed look. It then marks
 * the menu as navigating and starts the main game activity, leaving the menu activity open beneath
 * it.
 */
package com.evdeno.PunchMouse;

import android.content.Intent;

import com.evdeno.PunchMouse.MainGame.ActivityMainGame;
import com.evdeno.PunchMouse.MainGame.SoundEffect;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class PlayButton extends Sprite {

	private MenuScene menu;

	PlayButton(final MenuScene menu, final float x, final float y, TextureRegion pTextureRegion) {
		super(71, 220, pTextureRegion);
		this.menu = menu;
		
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			menu.sounds.playSound(SoundEffect.Click.name());
			this.setColor(.7f, .7f, .7f);
			menu.mouseAnimationB.setCurrentTileIndex(1);
			menu.mouseAnimationB.setColor(.7f, .7f, .7f);
			// Set before startActivity, in the same way HelpButton does before it opens the how-to
			// screen.
			menu.navigating = true;
			menu.activity.startActivity(new Intent(menu.activity, ActivityMainGame.class));
		}
		return true;
	}
	
}
