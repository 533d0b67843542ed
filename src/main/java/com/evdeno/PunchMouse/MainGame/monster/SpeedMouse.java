/*
 * Runs one mouse straight down the screen that may switch once per run into a boosted mode with a
 * faster speed range and a fixed speed-up texture. update first handles the stun hold and fade,
 * then the two-frame walk cycle while not boosted, then the boost roll and the move. It calls
 * retreat and onHitMissed once y reaches 850. spawn clears boosted and the touch-area block so the
 * instance can run again.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.MainGame.SoundEffect;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.text.ShadowedText;
import org.anddev.andengine.entity.sprite.Sprite;

public final class SpeedMouse extends Enemy {
	
    private int stunFrames;
    private int fadeFrames;
    private int fadeDuration;
    /**
     * Once true, this stays true until spawn. It freezes the walk animation and scales the speed
     * range by 1.5.
     */
    private boolean boosted;
    private int animFrames;
    Sprite sprite;

    public SpeedMouse(GameContext gameContext) {
    	super(gameContext, "SpeedMouse");
    	int randX = RandomUtil.nextIntInRange(0, 395);
        int randY = RandomUtil.nextIntInRange(0, 150);
        
        this.sprite = new SpeedMouseSprite(this, randX, randY, gameContext.textures.getRegion(Resource.SpeedMouse1.name()));
        // scene layer 2
        this.gameContext.scene.getChild(2).attachChild(this.sprite);
        this.gameContext.scene.registerTouchArea(this.sprite, 2);
        ShadowedText.setStandardBlend(this.sprite);
    }
    
    @Override
    public final void update(){

        if (this.isHidden) {
            if (stunFrames > 0) {
                stunFrames--;
                return;
            } 
            else if (fadeFrames > 0) {
                fadeFrames--;
                sprite.setAlpha((float)fadeFrames / fadeDuration);
                return;
            }
            retreat();
            return;
        }
        
        // Skipping the walk cycle while boosted keeps SpeedMouseSpeedUp on screen; animFrames is
        // held at its last value, not reset.
        if(!this.boosted){
	        this.animFrames++;
	        if (this.animFrames == 6) {
	            sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SpeedMouse2.name()));
	        } 
	        else if (this.animFrames == 12) {
	            sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SpeedMouse1.name()));
	            this.animFrames = 0;
	        }
        }
        // The boost is only rolled below y 120 and only while not yet boosted, taking values of
        // 800 and up from nextIntInRange(0, 1000). It plays SpeedUp once, and the same update
        // already moves at the boosted speed.
        if (sprite.getY() > 120.0f && !this.boosted && RandomUtil.nextIntInRange(0, 1000) >= 800) {
            gameContext.playHitEffect(SoundEffect.SpeedUp);
            this.boosted = true;
            sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SpeedMouseSpeedUp.name()));
        }
        
        // Boosted bounds are scaled and then truncated: minSpeed 5 and maxSpeed 9 give
        // nextIntInRange(7, 13). Without the boost, the spawn range is used as is.
        int newY = (int) (((this.boosted) ? RandomUtil.nextIntInRange((int)(this.minSpeed * 1.5), (int)(this.maxSpeed * 1.5)) :  RandomUtil.nextIntInRange(minSpeed, maxSpeed)) +sprite.getY());
     		   
		// The miss is reported here, and the position is still written below.
		if (newY >= 850){
			retreat();
			gameContext.onHitMissed();
		}
        sprite.setPosition(sprite.getX(), newY);
        this.playRandomSound();
    }
    
    @Override
    public final void spawn(SpawnEntry entry) {
        loadSpawnData(entry);
        // Clearing boosted lets a reused mouse walk and roll for the boost again.
        this.boosted = false;
        sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SpeedMouse1.name()));
        sprite.setIsIgnoreTouchArea(false);
        sprite.setPosition(startX, -140.0f);
        sprite.setAlpha(1.0f);
        ShadowedText.setShapeVisible(sprite,  true);
        isHidden = false;
    }

    @Override
    public final void checkCollision() {
        if (!isHidden) {
            // Bomb wins over fire and fire over lightning. The stun from the first hit sets
            // isHidden, so no tool counts twice.
            if (gameContext.bombTool.playing && gameContext.bombTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SpeedMouseBeBomb.name()));
                gameContext.onTargetConsumed();
            } 
            else if (gameContext.fireTool.playing && gameContext.fireTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SpeedMouseBeFire.name()));
                gameContext.onTargetConsumed();
            } 
            else if (gameContext.lightningTool.playing && gameContext.lightningTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SpeedMouseBeLightning.name()));
                gameContext.onTargetConsumed();
            }
        }
    }

    @Override
    public final void retreat() {
        ShadowedText.setShapeVisible(sprite, false);
        // Marking the mouse hidden and escaped makes later updates and collision checks skip their
        // normal paths.
        isHidden = true;
        hasEscaped = true;
        gameContext.removeActiveEnemy(this);
    }

    final void stun() {
        isHidden = true;
        stunFrames = 24;
        fadeDuration = 40;
        fadeFrames = fadeDuration;
    }
}
