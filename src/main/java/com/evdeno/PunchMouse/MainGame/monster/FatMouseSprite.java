/*
 * Touch handler for a FatMouse. Each press on a mouse that is not hidden plays the hit sound,
 * starts a 10-frame slowdown and removes one hit point. 3→2 shows FatMouseBeHit, 2→1 shows
 * FatMouseBeHit2, and 1→0 stuns the mouse, blocks further touches, shows FatMouseBeHit3 and
 * reports the target consumed. Every touch returns true.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import android.view.MotionEvent;

import com.evdeno.PunchMouse.MainGame.Resource;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class FatMouseSprite extends Sprite {
	
	private FatMouse owner;

	FatMouseSprite(FatMouse fatMouse,float pX, float pY, TextureRegion pTextureRegion) {
		
		super(pX, pY, pTextureRegion);
		
		this.owner = fatMouse;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		if(owner.isHidden == false &&
				event.getAction() == MotionEvent.ACTION_DOWN) {
			
			this.owner.gameContext.playBeHitSound();
			
			this.owner.hitCooldown = 10;
			this.owner.hitPoints--;
			
			if(this.owner.hitPoints == 2) {
				
				this.owner.sprite.setTextureRegion(this.owner.gameContext.textures.getRegion(Resource.FatMouseBeHit.name()));                     
			}
			else if(this.owner.hitPoints == 1) {
				
				this.owner.sprite.setTextureRegion(this.owner.gameContext.textures.getRegion(Resource.FatMouseBeHit2.name()));
			}
			else if(this.owner.hitPoints <= 0) {
				
				this.owner.stun();
				
				// Touches stay off until spawn turns them back on.
				this.owner.sprite.setIsIgnoreTouchArea(true);
				
				this.owner.sprite.setTextureRegion(this.owner.gameContext.textures.getRegion(Resource.FatMouseBeHit3.name()));
				
				this.owner.gameContext.onTargetConsumed();
			}
		}
		
		return true;
	}
}
