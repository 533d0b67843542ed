/*
 * A squirrel that falls from above the screen, changing course every 30 frames. Sideways movement
 * changes only x, tilting the sprite, and stops at the edges. Straight movement changes only y,
 * and reaching y 850 retreats and reports a miss. A single press (FlyingSquirrelSprite) or a tool
 * area (checkCollision) calls fall(). fall() plays a sound and starts a 36-frame hit animation,
 * run by update, which ends in retreat.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.MainGame.SoundEffect;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.util.ResourceIds;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.Sprite;

public final class FlyingSquirrel extends Enemy {

	Sprite sprite;

	/**
	 * Holds one of the SquirrelDirection constants.
	 */
	private int direction = SquirrelDirection.STRAIGHT;


	private int fallTimer;
	private int directionTimer;

	public FlyingSquirrel(GameContext gameContext) {
		super(gameContext, "FlyingSquirrel");

		int x = RandomUtil.nextIntInRange(0, 395);
		int y = RandomUtil.nextIntInRange(0, 150);

		sprite = new FlyingSquirrelSprite(this, x, y, this.gameContext.textures.getRegion(Resource.FlySquirrel.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId5).attachChild(sprite);
		this.gameContext.scene.registerTouchArea(sprite, ResourceIds.typeId5);
		ShadowedText.setStandardBlend(sprite);
	}

	@Override
	public final void update() {

		if(isHidden) {

			// fallTimer starts at 36. On values 35..30 the texture set by the hit stays. Then it
			// switches to FlySquirrelBeHit2 on 29..20, FlySquirrelBeHit3 on 19..10 and
			// FlySquirrelBeHit4 on 9..0. The update after it reaches 0 calls retreat().
			if(fallTimer > 0) {
				
				fallTimer--;
				
				if(fallTimer < 30 && fallTimer >=20) {
					sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FlySquirrelBeHit2.name()));
				}
				else if(fallTimer < 20 && fallTimer >= 10) {
					sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FlySquirrelBeHit3.name()));
				}
				else if(fallTimer < 10 && fallTimer >=0) {
					sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FlySquirrelBeHit4.name()));
				}
				
				return;
			}

			
			else {

				retreat();
				return;
			}
		}

		// When the timer runs out, a new direction is drawn and held for 30 frames.
		directionTimer--;

		if(directionTimer < 0) {
			directionTimer = 0;
		}

		if(directionTimer <= 0) {
			
			final int randomDirection = RandomUtil.nextIntInRange(0, 1000);

			// Draws above 600 turn right and tilt -10°, draws of 201..600 turn left and tilt 10°,
			// and the rest go straight. For example, a draw of 450 turns left.
			if(randomDirection > 600 && randomDirection <= 1000) {
				direction = SquirrelDirection.RIGHT;
				directionTimer = 30;
				sprite.setRotation(-10);
			}
			else if(randomDirection > 200 && randomDirection <= 600) {
				direction = SquirrelDirection.LEFT;
				directionTimer = 30;
				sprite.setRotation(10);
			}
			else {
				direction = SquirrelDirection.STRAIGHT;
				directionTimer = 30;
				sprite.setRotation(0);
			}
		}

		int speed;
		
		if(maxSpeed == 0 && minSpeed == 0) {
			// Without a spawn range, the speed is drawn from 9..12 each frame.
			speed = RandomUtil.nextIntInRange(9, 12);
		} else {
			speed = RandomUtil.nextIntInRange(minSpeed, maxSpeed);
		}

		int y = (int)(sprite.getY());
		int x = (int)(sprite.getX());

		if(direction == SquirrelDirection.STRAIGHT) {
			y = speed + (int)(sprite.getY());
		}
		else if(direction == SquirrelDirection.RIGHT) {

			x = speed + (int)(sprite.getX());
			
			// At the edges (x 0 or 380) the squirrel switches to straight for the rest of the 30
			// frames. The frame that hits the edge moves only sideways.
			if(x > 380) {
				x = 380;
				direction = SquirrelDirection.STRAIGHT;
				sprite.setRotation(0);
			}
		}
		else if(direction == SquirrelDirection.LEFT) {

			x = (int)(sprite.getX()) - speed;

			if(x < 0) {
				x = 0;
				direction = SquirrelDirection.STRAIGHT;
				sprite.setRotation(0);
			}
		}

		if(direction == SquirrelDirection.STRAIGHT) {

			// Only straight movement changes y, so the escape check is needed only in that case.
			if(y >= 850) {

				retreat();

				gameContext.onHitMissed();
			}
		}

		sprite.setPosition(x, y);
	}

	@Override
	public final void spawn(SpawnEntry selectedData) {

		loadSpawnData(selectedData);

		sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FlySquirrel.name()));
		sprite.setIsIgnoreTouchArea(false);
		sprite.setPosition(startX, -140);
		
		sprite.setAlpha(1f);
		ShadowedText.setShapeVisible(sprite, true);
		
		isHidden = false;
	}

	@Override
	public final void checkCollision() {

		if(isHidden == false) {

			if(gameContext.bombTool.playing &&
					gameContext.bombTool.areaRect.collidesWith(sprite)) {

				fall();

				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FlySquirrelBeBomb.name()));

				gameContext.onTargetConsumed();
			}
			else if(gameContext.fireTool.playing &&
					gameContext.fireTool.areaRect.collidesWith(sprite)) {

				fall();

				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FlySquirrelBeFire.name()));

				gameContext.onTargetConsumed();
			}
			else if(gameContext.lightningTool.playing &&
					gameContext.lightningTool.areaRect.collidesWith(sprite)) {

				fall();

				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FlySquirrelBeLightning.name()));

				gameContext.onTargetConsumed();
			}			
		}
	}

	@Override
	public final void retreat() {
		ShadowedText.setShapeVisible(sprite, false);
		// Besides hiding, the sprite is moved far off to the left.
		sprite.setPosition(-1000, 0);
		isHidden = true;
		hasEscaped = true;
		gameContext.removeActiveEnemy(this);
	}

	/**
	 * fall() does not turn off touches; isHidden blocks further touches and tool checks. The touch
	 * handler also disables the touch area.
	 */
	final void fall() {

		gameContext.playHitEffect(SoundEffect.FlyingFall);

		isHidden = true;

		fallTimer = 36;
	}
}
