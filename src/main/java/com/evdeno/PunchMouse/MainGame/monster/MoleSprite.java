/*
 * Routes presses on a mole's sprite back to the Mole that created it. A qualifying press plays the
 * MoleBeHit effect, stuns the mole, makes its touch area ignored, shows MoleBeHit and reports the
 * kill with onTargetConsumed.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import android.view.MotionEvent;

import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.MainGame.SoundEffect;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class MoleSprite extends Sprite {

    /**
     * Back-reference used to read isHidden and state and to call stun().
     */
    private Mole mole;

    MoleSprite(Mole mole, float pX, float pY, TextureRegion textureRegion) {
        super(pX, pY, textureRegion);
        this.mole = mole;
    }
    
    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	
        // Taps count only on a visible mole in state UP. The tap sets the mole's touch area to
        // ignore until spawn() clears it again.
        if (!this.mole.isHidden) {
            if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN && this.mole.state == MoleState.UP) {
                this.mole.gameContext.playHitEffect(SoundEffect.MoleBeHit);
                this.mole.stun();
                // Ignoring the touch area keeps further presses on the stunned mole from reaching
                // this handler.
                this.mole.sprite.setIsIgnoreTouchArea(true);
                this.mole.sprite.setTextureRegion(this.mole.gameContext.textures.getRegion(Resource.MoleBeHit.name()));
                this.mole.gameContext.onTargetConsumed();
            }
        }
        // Returning true marks the event as handled even when the mole is hidden or not in UP.
        return true;
    }
}
