/*
 * Menu button that plays a click and dims itself, then sends a VIEW intent with a market search
 * URI, so a store app on the device can list the publisher's games.
 */
package com.evdeno.PunchMouse;

import android.content.Intent;
import android.net.Uri;

import com.evdeno.PunchMouse.MainGame.SoundEffect;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class MoreGamesButton extends Sprite {

	private MenuScene menu;

	MoreGamesButton(final MenuScene menu, final float x, final float y, TextureRegion pTextureRegion) {
		super(71, 470, pTextureRegion);
		this.menu = menu;
		
	}
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			menu.sounds.playSound(SoundEffect.Click.name());
			this.setColor(.7f, .7f, .7f);
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:\"Example Publisher\""));
			menu.activity.startActivity(viewIntent);
		}
		// Returning true consumes every touch on the button, including moves and releases that
		// change nothing.
		return true;
	}
	
}
