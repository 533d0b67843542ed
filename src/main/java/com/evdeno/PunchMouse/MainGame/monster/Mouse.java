package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.text.ShadowedText;
import org.anddev.andengine.entity.sprite.Sprite;

/** 
 * A mouse runs from the top of the screen to the bottom at a random speed.
 * 	1. we update a mouse's position by adding a random speed to its y position each time. 
 * 	2. we animate the mouse by changing its texture every 6 updates.
 * 	3. we check if a mouse has collided with the player's tools. 								(checkCollision)
 * 	4. if a mouse has collided, it is stunned, fades out and is removed from the game.
 *  5. if touched, we play the hitting sound, stun it, set ignoreTouchArea to true and call onTargetConsumed.	(MouseSprite: onAreaTouched)
 * */
public final class Mouse extends Enemy {

    /**
     * stunFrames and fadeFrames drive the post-hit hold and fade in update().
     */
    private int stunFrames;
    private int fadeFrames;
    private int fadeDuration;
    private int animFrames;
    Sprite sprite;

    public Mouse(GameContext gameContext) {
        super(gameContext, "Mouse");
        int randX = RandomUtil.nextIntInRange(0, 395);
        int randY = RandomUtil.nextIntInRange(0, 150);
        
        //construct a Sprite of Mouse.
        this.sprite = new MouseSprite(this, randX, randY, gameContext.textures.getRegion(Resource.Mouse1.name()));
        //attach this mouse sprite into game scene layer 2
        this.gameContext.scene.getChild(2).attachChild(this.sprite);
        
        this.gameContext.scene.registerTouchArea(this.sprite, 2);
        ShadowedText.setStandardBlend(this.sprite);
    }
    
    @Override
    public final void update(){
        if (this.isHidden) {
            if (this.stunFrames > 0) {
                this.stunFrames--;
                return;
            } else if (this.fadeFrames > 0) {
                this.fadeFrames--;
                this.sprite.setAlpha((float)this.fadeFrames / this.fadeDuration);
                return;
            }
            this.retreat();
            return;
        }
       
        this.animFrames++;
        
        // Alternates two frames every 6 updates, giving a 12-update cycle.
        if (this.animFrames == 6) {
            this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mouse2.name()));
        } else if (this.animFrames == 12) {
            this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mouse1.name()));
            this.animFrames = 0;
        }
        
        //here we update position of y axis in each minimum update call.
        int newY = (int)(((minSpeed == 0 && maxSpeed == 0) ? RandomUtil.nextIntInRange(6, 12) : RandomUtil.nextIntInRange(minSpeed,maxSpeed)) + sprite.getY());
       //if this mouse has left the screen, we remove it from the scene and mark it as escaped
		if (newY >= 850){
			retreat();
			gameContext.onHitMissed();
		}
        this.sprite.setPosition(this.sprite.getX(), newY);
        this.playRandomSound();
    }
    
    @Override
    public final void spawn(SpawnEntry entry) {
        loadSpawnData(entry);
        sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mouse1.name()));
        sprite.setPosition(startX, -140.0f);
        sprite.setAlpha(1.0f);
        ShadowedText.setShapeVisible(sprite,  true);
        isHidden = false;
    }

  //checks whether the player's tools hit this mouse
    @Override
    public final void checkCollision() {
        if (!isHidden) {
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
    //remove this mouse from scene
    @Override
    public final void retreat() {
        ShadowedText.setShapeVisible(sprite, false);
        // Moves the sprite far off-screen so a hidden mouse cannot be seen or overlap anything.
        sprite.setPosition(-1000.0f, 0.0f);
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
