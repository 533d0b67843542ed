/*
 * Converts a press on a speed mouse's sprite into a hit on its SpeedMouse. While the mouse is
 * visible, ACTION_DOWN plays the be-hit sound, stuns it, makes its touch area ignored, shows
 * SpeedMouseBeHit and reports onTargetConsumed.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import android.view.MotionEvent;

import com.evdeno.PunchMouse.MainGame.Resource;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class SpeedMouseSprite extends Sprite {

    private SpeedMouse speedMouse;
    
	SpeedMouseSprite(SpeedMouse speedMouse, float pX, float pY, TextureRegion textureRegion) {
    	super(pX, pY, textureRegion);
        this.speedMouse = speedMouse;
	}

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	if (!this.speedMouse.isHidden) {
            // No boost check is made, so a boosted mouse is hit by a tap just like a walking one.
            if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {	
                this.speedMouse.gameContext.playBeHitSound();                
                this.speedMouse.stun();
                // SpeedMouse.spawn turns the touch area back on for the next run.
                this.speedMouse.sprite.setIsIgnoreTouchArea(true);
                this.speedMouse.sprite.setTextureRegion(this.speedMouse.gameContext.textures.getRegion(Resource.SpeedMouseBeHit.name()));
                this.speedMouse.gameContext.onTargetConsumed();
            }
        }
        // The event counts as handled whether or not the tap hit a live mouse.
        return true;
    }
}
