/*
 * Turns a press on a mouse's sprite into a hit on the owning Mouse. It plays the be-hit sound,
 * stuns the mouse, makes its touch area ignored, shows MouseBeHit and reports the kill with
 * onTargetConsumed.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import android.view.MotionEvent;

import com.evdeno.PunchMouse.MainGame.Resource;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class MouseSprite extends Sprite {

    private Mouse mouse;
    
    MouseSprite(Mouse mouse, float pX, float pY, TextureRegion textureRegion) {
        super(pX, pY, textureRegion);
        this.mouse = mouse;
    }
    //this method will be called when a mouse is touched.
    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
  
        if (!this.mouse.isHidden) {
            // Only ACTION_DOWN counts, so moves and releases do nothing. Unlike the mole, there is
            // no state check.
            if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {	
                this.mouse.gameContext.playBeHitSound();                
                this.mouse.stun();
                // Once ignored, the touch area stops further presses on the stunned mouse from
                // reaching this method.
                this.mouse.sprite.setIsIgnoreTouchArea(true);
                this.mouse.sprite.setTextureRegion(this.mouse.gameContext.textures.getRegion(Resource.MouseBeHit.name()));
                this.mouse.gameContext.onTargetConsumed();
            }
        }
        // The event is reported as handled whether or not it hit a live mouse.
        return true;
    }
}
