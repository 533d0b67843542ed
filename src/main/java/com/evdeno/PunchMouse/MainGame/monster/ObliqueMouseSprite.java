/*
 * Sends a press on an oblique mouse's sprite back to its ObliqueMouse. While the mouse is visible,
 * ACTION_DOWN plays the be-hit sound, stuns it, makes its touch area ignored, shows MouseBeHit and
 * reports onTargetConsumed.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import android.view.MotionEvent;

import com.evdeno.PunchMouse.MainGame.Resource;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class ObliqueMouseSprite extends Sprite {

    private ObliqueMouse obliqueMouse;
    
	ObliqueMouseSprite(ObliqueMouse obliqueMouse, float pX, float pY, TextureRegion textureRegion) {
    	super(pX, pY, textureRegion);
        this.obliqueMouse = obliqueMouse;
	}

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	if (!this.obliqueMouse.isHidden) {
            if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {	
            	this.obliqueMouse.gameContext.playBeHitSound();                
            	this.obliqueMouse.stun();
            	// Touch stays ignored until ObliqueMouse.spawn calls setIsIgnoreTouchArea(false).
            	this.obliqueMouse.sprite.setIsIgnoreTouchArea(true);
            	this.obliqueMouse.sprite.setTextureRegion(this.obliqueMouse.gameContext.textures.getRegion(Resource.MouseBeHit.name()));
            	this.obliqueMouse.gameContext.onTargetConsumed();
            }
        }
        // The event is reported as handled even when the mouse is already hidden.
        return true;
    }
}
