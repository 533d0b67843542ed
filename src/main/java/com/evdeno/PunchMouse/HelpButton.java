/*
 * Menu button that plays a click and gives itself and the mouse sprite beside it a pressed look,
 * then opens the how-to screen in a new activity. MenuScene must create mouseAnimationC before it
 * registers this button, since the touch handler uses it.
 */
package com.evdeno.PunchMouse;

import android.content.Intent;

import com.evdeno.PunchMouse.MainGame.SoundEffect;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class HelpButton extends Sprite {

	private MenuScene menu;

	HelpButton(final MenuScene menu, final float x, final float y, TextureRegion pTextureRegion) {
		super(71, 345, pTextureRegion);
		this.menu = menu;
		
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			menu.sounds.playSound(SoundEffect.Click.name());
			this.setColor(.7f, .7f, .7f);
			// Switches the neighbouring mouse sprite to its second frame and tints it like the
			// button.
			menu.mouseAnimationC.setCurrentTileIndex(1);
			menu.mouseAnimationC.setColor(.7f, .7f, .7f);
			menu.navigating = true;
			menu.activity.startActivity(new Intent(menu.activity, ActivityHowTo.class));
		}
		return true;
	}
	
}
