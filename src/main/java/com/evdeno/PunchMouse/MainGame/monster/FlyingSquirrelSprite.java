/*
 * Touch handler for a FlyingSquirrel: one press on a squirrel that is not hidden brings it down.
 * It starts the fall, blocks further touches until spawn, and shows FlySquirrelBeHit, which update
 * keeps for the first fall frames. It then reports the target consumed. Every touch returns true.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import android.view.MotionEvent;

import com.evdeno.PunchMouse.MainGame.Resource;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class FlyingSquirrelSprite extends Sprite {

	private FlyingSquirrel owner;

	FlyingSquirrelSprite(FlyingSquirrel flyingSquirrel,float pX, float pY, TextureRegion pTextureRegion) {
		
		super(pX, pY, pTextureRegion);

		this.owner = flyingSquirrel;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		if(owner.isHidden == false && event.getAction() == MotionEvent.ACTION_DOWN) {
			
			owner.fall();
			
			owner.sprite.setIsIgnoreTouchArea(true);
			
			owner.sprite.setTextureRegion(owner.gameContext.textures.getRegion(Resource.FlySquirrelBeHit.name()));
			owner.gameContext.onTargetConsumed();
		}
		
		return true;
	}
}
