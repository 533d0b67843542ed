/*
 * Touch handler for a Hedgehog: every press costs a heart through heartBar.loseHeart(), plays the
 * blood effect at the touch point and vibrates the device. Every touch returns true.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class HedgehogSprite extends Sprite {
	
	private Hedgehog owner;

	HedgehogSprite(Hedgehog hedgehog,float pX, float pY, TextureRegion pTextureRegion) {
		
		super(pX, pY, pTextureRegion);
		
		this.owner = hedgehog;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			
			boolean levelFailed = this.owner.gameContext.heartBar.loseHeart();
			
			this.owner.gameContext.bloodEffect.play(event.getX(), event.getY());
			
			// Vibrates longer when heartBar.loseHeart() returns true.
			if(levelFailed == true) {
				
				this.owner.gameContext.vibrationHelper.vibrate(1200L);				
			} else {
				
				this.owner.gameContext.vibrationHelper.vibrate(500L);
			}			
		}
		
		return true;
	}
}
