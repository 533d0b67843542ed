/*
 * Moves one mouse diagonally down the screen at a fixed angle, bouncing between x 0 and 395 and
 * tilting the sprite to match its direction. Each update picks a speed and splits it into sideways
 * and downward steps with the sine and cosine of the angle. It then sets an absolute new position,
 * and reaching y 850 calls retreat and reports a miss. A tap through ObliqueMouseSprite or a tool
 * hit in checkCollision calls stun(), after which update only runs a 24-update hold and a
 * 40-update fade before retreat.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.text.ShadowedText;
import org.anddev.andengine.entity.sprite.Sprite;

public final class ObliqueMouse extends Enemy {

    private int stunFrames;
    private int fadeFrames;
    private int fadeDuration;
    /**
     * Set on the first update so the starting tilt is applied once. Nothing clears it, so later
     * spawns keep the tilt and direction the previous run left.
     */
    private boolean swinging;
    private int animFrames;

    /**
     * +1 moves right and -1 moves left. It multiplies the sideways step and sets the sign of the
     * tilt.
     */
    private int direction;
    /**
     * Tilt from vertical in degrees, drawn once per instance from nextIntInRange(10, 45); spawn
     * does not redraw it.
     */
    private int angle;
    Sprite sprite;
    
    public ObliqueMouse(GameContext gameContext) {
    	super(gameContext, "ObliqueMouse");
    	this.angle = RandomUtil.nextIntInRange(10, 45);
        this.direction = 1; 
    	
    	int randX = RandomUtil.nextIntInRange(0, 395);
        int randY = RandomUtil.nextIntInRange(0, 150);
        
        this.sprite = new ObliqueMouseSprite(this, randX, randY, gameContext.textures.getRegion(Resource.Mouse1.name()));
        // scene layer 2
        this.gameContext.scene.getChild(2).attachChild(this.sprite);
        this.gameContext.scene.registerTouchArea(this.sprite, 2);
        ShadowedText.setStandardBlend(this.sprite);
        // This positive tilt lasts only until the first update, which sets -angle for the
        // rightward starting direction.
        this.sprite.setRotation(this.angle);
    }
    
    @Override
    public final void update(){
    
    	//dont need any moving while mouse is registering touching or fading out
        if (isHidden) {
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
    	
    	//everything for animation
        this.animFrames++;

        if (this.animFrames == 6) {
            sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mouse2.name()));
        } else if (this.animFrames == 12) {
            sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mouse1.name()));
            this.animFrames = 0;
        }
        
        int speed;
        // The spawn speeds are used only when both are nonzero; otherwise the step is
        // nextIntInRange(6, 12).
        if (minSpeed != 0 && maxSpeed != 0) {
        	speed = RandomUtil.nextIntInRange(minSpeed,maxSpeed);
        } else {
        	speed = RandomUtil.nextIntInRange(6, 12);
        }
        
        // angles calculation
        double angleInRad = this.angle * 2 * Math.PI / 360;
        // Example: angle 30 and speed 10 give a sideways step of 5 and a downward step of about
        // 8.66. Larger angles trade downward speed for sideways speed.
        double moveX = speed * Math.sin(angleInRad);
        float newY = (float)(Math.abs(speed * Math.cos(angleInRad)) + sprite.getY());
		//check if this mouse has disappeared form screen, will remove it from the scene and set stage has escaped with true		   
		if (newY >= 850.0f){
			retreat();
			gameContext.onHitMissed();
		}
		
		//positions calculation
		float newX = sprite.getX();
        // In every branch the rotation ends as -angle times the direction now being moved in:
        // -angle going right, +angle going left. Both bounce branches use the old direction before
        // flipping it, which gives the same sign.
        if (!swinging) { 
            this.swinging = true;
            sprite.setRotation(-(this.angle * this.direction));
        }
        // Bounds are tested on the current x before moving, so the sprite can pass 0 or 395 by up
        // to one sideways step before turning. Each branch flips only while still heading outward,
        // so a sprite that stays past an edge for several updates does not flip back and forth.
        if (sprite.getX() < 0){ 
            if (this.direction == -1) {
            	sprite.setRotation(this.angle * this.direction);
            	this.direction = 1;
            }
        }
        else if (sprite.getX() > 395.0f){
            if (this.direction == 1) {
                sprite.setRotation(this.angle * this.direction);
                this.direction = -1;
            }
        }
        
        // For angles from 10 to 45 the sine is positive, so direction alone decides whether x
        // grows or shrinks.
        newX = (float)(newX + (moveX * this.direction));
        
        //pay attention that this is the new y position, which is not a incremental value.
        sprite.setPosition(newX, newY);
        
        this.playRandomSound();
    }
 
    
    @Override
    public final void spawn(SpawnEntry entry) {
        loadSpawnData(entry);
        this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mouse1.name()));
        // Re-enabling the touch area undoes the setIsIgnoreTouchArea(true) from the last tap.
        this.sprite.setIsIgnoreTouchArea(false);
        this.sprite.setPosition(startX, -140.0f);
        this.sprite.setAlpha(1.0f);
        ShadowedText.setShapeVisible(sprite,  true);
        isHidden = false;
    }



    @Override
    public final void checkCollision() {
        if (!isHidden) {
            // Bomb is tested before fire and lightning, so at most one tool applies per call, and
            // the resulting stun makes later calls skip.
            if (gameContext.bombTool.playing && gameContext.bombTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MouseBeBomb.name()));
                gameContext.onTargetConsumed();
            } else if (gameContext.fireTool.playing && gameContext.fireTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MouseBeFire.name()));
                gameContext.onTargetConsumed();
            } else if (gameContext.lightningTool.playing && gameContext.lightningTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MouseBeLightning.name()));
                gameContext.onTargetConsumed();
            }
        }
    }

    @Override
    public final void retreat() {
        // The mouse is marked hidden and escaped and dropped from the active enemies. This method
        // does not move the sprite or change its alpha.
        ShadowedText.setShapeVisible(sprite, false);
        isHidden = true;
        hasEscaped = true;
        gameContext.removeActiveEnemy(this);
    }

    final void stun() {
        // The 24-update hold and 40-update fade are counted down by the hidden branch at the top
        // of update.
        this.isHidden = true;
        stunFrames = 24;
        fadeDuration = 40;
        fadeFrames = fadeDuration;
    }
}
