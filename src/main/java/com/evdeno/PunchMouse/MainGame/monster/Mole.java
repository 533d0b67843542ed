/*
 * Drives one burrowing enemy down the screen, one step per update call, through four states:
 * walking on top, digging in, moving underground and coming back out. Each state swaps texture
 * regions on fixed frame counts. A stun from MoleSprite's touch handler or from checkCollision
 * sets isHidden, after which update only counts down a hold and a fade before calling retreat.
 * spawn resets the per-run counters so one instance can be reused, and the package-private state
 * and sprite fields are read by MoleSprite.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.MainGame.SoundEffect;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.text.ShadowedText;
import org.anddev.andengine.entity.sprite.Sprite;

public final class Mole extends Enemy {
    /**
     * Counts updates since the dig started. The texture changes at 4, 8, 12 and 16, and the switch
     * to UNDER happens at 20.
     */
    private int digFrames;
    private int outFrames;
    private int upFrames;
    private int underFrames;
    /**
     * How many updates the mole stays underground, drawn fresh for each dig as 18 plus
     * nextIntInRange(0, 36).
     */
    private int underDuration;
    /**
     * stunFrames, fadeFrames and fadeDuration are set together by stun(). fadeDuration is the
     * divisor that turns the remaining fadeFrames into an alpha value.
     */
    private int stunFrames;
    private int fadeFrames;
    private int fadeDuration;

	/**
	 * Holds one MoleState value. It is package-private so MoleSprite can ignore taps outside UP.
	 */
	int state;
	/**
	 * The dig check fires only while this is 0, so a mole starts at most one dig per spawn.
	 */
	private int digCount;
	Sprite sprite;

    public Mole(GameContext gameContext) {
    	super(gameContext, "Mole");
    	this.state = MoleState.UP;
    	this.digCount = 0;
    	// This random point is only the initial placement; spawn moves the sprite to startX, -140
    	// before the mole plays.
    	int randX = RandomUtil.nextIntInRange(0, 395); 
        int randY = RandomUtil.nextIntInRange(0, 150);

    	this.sprite = new MoleSprite(this, randX, randY, gameContext.textures.getRegion(Resource.Mole1.name()));
    	// scene layer 2
    	this.gameContext.scene.getChild(2).attachChild(this.sprite);
    	// Registering the sprite as a touch area is what routes taps to MoleSprite.onAreaTouched.
    	this.gameContext.scene.registerTouchArea(this.sprite, 2);
    	ShadowedText.setStandardBlend(this.sprite);
    }
    
    @Override
    public final void update(){
    	

        // After stun(), updates 1 to 24 only count the hold down. Updates 25 to 64 fade alpha from
        // 39/40 to 0, and update 65 calls retreat. A hidden mole with both counters at 0 goes
        // straight to retreat.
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
//if the mole is up
        if (this.state == MoleState.UP) {
        	// Mole2 shows at count 5 and Mole1 at 10, and at 11 the count drops back to 1. The two
        	// frames therefore alternate every 5 updates over a 10-update period.
        	this.upFrames++;
        	if (this.upFrames == 5) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mole2.name()));
            } else if (this.upFrames == 10) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mole1.name()));
            } else if (this.upFrames > 10) {
            	this.upFrames = 1;
            }
        }
        
        //if the mole is digging in
        else if (this.state == MoleState.DIG_IN) {
            this.digFrames++;
            if (this.digFrames == 4) {
                // The dig sound plays once, on the first texture change of the dig.
                gameContext.playHitEffect(SoundEffect.MoleDig);
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleIn2.name()));
            } else if (this.digFrames == 8) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleIn3.name()));
            } else if (this.digFrames == 12) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleIn4.name()));
            } else if (this.digFrames == 16) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleIn5.name()));
            } else if (this.digFrames == 20) {
                this.underFrames = 0;
                this.underDuration = RandomUtil.nextIntInRange(0, 36);
                this.underDuration = this.underDuration + 18;
                this.state = MoleState.UNDER;
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleUnder1.name()));
                // The mole drops 84 pixels going under and 74 more on resurfacing, so a full dig
                // moves it 158 pixels down plus whatever it travels while UNDER.
                this.sprite.setPosition(this.sprite.getX(), (this.sprite.getY() + 84.0f)); // 84 of dig in pixels
            }
        } 
      //if at the state of "under"
        else if (this.state == MoleState.UNDER) {
            this.underFrames++;
            // Branch order matters here: multiples of 8 show MoleUnder1 and other multiples of 4
            // show MoleUnder2. The exit test therefore only runs on counts not divisible by 4.
            // Example: with underDuration 23, count 24 shows MoleUnder1 and the switch to
            // COMING_UP happens at 25.
            if (this.underFrames % 8 == 0 ) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleUnder1.name()));
            } else if (this.underFrames % 4 == 0) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleUnder2.name()));
            } else if (this.underFrames > this.underDuration) {
                this.outFrames = 0;
                this.state = MoleState.COMING_UP;
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleOut1.name()));
            }
        } 
        //if state is "coming up"
        else if (this.state == MoleState.COMING_UP) {
        	// Surfacing mirrors digging: textures change at 4, 8, 12 and 16, the dig sound plays
        	// at 4, and at 17 the state returns to UP.
        	this.outFrames++;
            if (this.outFrames == 4) {
                gameContext.playHitEffect(SoundEffect.MoleDig);
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleOut2.name()));
            } else if (this.outFrames == 8) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleOut3.name()));
            } else if (this.outFrames == 12) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleOut4.name()));
            } else if (this.outFrames == 16) {
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleOut5.name()));
            } else if (this.outFrames > 16) {
                  this.upFrames = 0;
                this.state = MoleState.UP;
                this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mole1.name()));
                // Combined with the 15-pixel left shift at dig start, resurfacing leaves the
                // sprite 3 pixels left of where the dig began.
                this.sprite.setPosition(this.sprite.getX() + 12.0f, (this.sprite.getY() + 74.0f)); // 74 of dig out pixels
            }
        }         
        // A dig can start only once per spawn (digCount), only after y passes 50, and with roughly a
        // 15% chance per frame while UP.
        if (this.digCount == 0 && this.sprite.getY() > 50.0f && this.state == MoleState.UP && RandomUtil.nextIntInRange(0, 1000) >= 850) {
           this.digCount++;
            this.digFrames = 0;
            // This check runs after the state machine, so the movement test below already sees
            // DIG_IN and the mole does not move on the update its dig starts.
            this.state = MoleState.DIG_IN;
            this.sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleIn1.name()));
            this.sprite.setPosition(this.sprite.getX() - 15.0f, this.sprite.getY());
        }
        // Only UP and UNDER move; DIG_IN and COMING_UP hold position. With minSpeed and maxSpeed
        // both 0, each step is nextIntInRange(4, 7) pixels down; otherwise the spawn range is
        // used.
        if (state == MoleState.UP || state == MoleState.UNDER) {
            int newY = (int)(((minSpeed == 0 && maxSpeed == 0) ? RandomUtil.nextIntInRange(4, 7) : RandomUtil.nextIntInRange(minSpeed, maxSpeed)) + sprite.getY());
            // Reaching y 850 retreats and reports a miss through onHitMissed, and the new position
            // is still written afterwards.
            if (newY >= 850) {
                retreat();
                gameContext.onHitMissed();
            }
            sprite.setPosition(sprite.getX(), newY);
        }
    }
    
    @Override
    public final void spawn(SpawnEntry entry) {
        loadSpawnData(entry);
        // Resets the per-spawn state and counters, so a reused mole walks above ground and can dig again.
        state = MoleState.UP;
        digCount = 0;
        upFrames = 0;
        underFrames = 0;
        sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Mole1.name()));
        // Starting at y -140 makes the mole walk in from above y 0.
        sprite.setPosition(startX, -140.0f);
        // Restoring alpha to 1 undoes the fade left by a previous stun.
        sprite.setAlpha(1.0f);
        ShadowedText.setShapeVisible(sprite, true);
        isHidden = false;
    }

    @Override
    public final void checkCollision() {
        // Tools only affect a visible mole in UP, so moles that are digging, underground or
        // surfacing are skipped. Bomb is tested first, then fire, then lightning, so at most one
        // tool applies per call. The stun sets isHidden, so later calls do nothing.
        if (!isHidden && state == MoleState.UP) {
            if (gameContext.bombTool.playing && gameContext.bombTool.areaRect.collidesWith(sprite)) {
                stun();
                // Setting the texture after stun() keeps the tool-specific hit image on screen
                // through the hold and the fade.
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleBeBomb.name()));
                gameContext.onTargetConsumed();
            } else if (gameContext.fireTool.playing && gameContext.fireTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleBeFire.name()));
                gameContext.onTargetConsumed();
            } else if (gameContext.lightningTool.playing && gameContext.lightningTool.areaRect.collidesWith(sprite)) {
                stun();
                sprite.setTextureRegion(gameContext.textures.getRegion(Resource.MoleBeLightning.name()));
                gameContext.onTargetConsumed();
            }
        }
    }

    @Override
    public final void retreat() {
        // The shape is hidden through ShadowedText, the mole is marked hidden and escaped, and it
        // is removed from the game context's active enemies. This method leaves the sprite's
        // position and alpha as they are.
        ShadowedText.setShapeVisible(sprite, false);
        isHidden = true;
        hasEscaped = true;
        gameContext.removeActiveEnemy(this);
    }

    final void stun() {
        // Setting isHidden blocks further taps and tool hits and switches update to the 24-update
        // hold and 40-update fade.
        isHidden = true;
        stunFrames = 24;
        fadeDuration = 40;
        fadeFrames = fadeDuration;
    }
}
