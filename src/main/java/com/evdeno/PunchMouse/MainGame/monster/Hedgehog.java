/*
 * A hedgehog that the player must not touch. While visible it moves down each frame with a
 * two-texture animation. Reaching y 850 it retreats without reporting a miss. Its checkCollision
 * is empty, so bomb, fire and lightning do not affect it. Pressing it is handled by HedgehogSprite
 * and costs a heart.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.util.ResourceIds;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.Sprite;

public final class Hedgehog extends Enemy {

	private Sprite sprite;

	private int frameCounter;
	
	public Hedgehog(GameContext gameContext) {
		super(gameContext, "Hedgehog");

		int x = RandomUtil.nextIntInRange(0, 395);
		int y = RandomUtil.nextIntInRange(0, 150);

		sprite = new HedgehogSprite(this, x, y, this.gameContext.textures.getRegion(Resource.Hedgehog1.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId3).attachChild(sprite);
		this.gameContext.scene.registerTouchArea(sprite, ResourceIds.typeId3);
		ShadowedText.setStandardBlend(sprite);
	}

	@Override
	public final void update() {

		if(isHidden == false) {
			
			// The texture changes to Hedgehog2 at 5 and back to Hedgehog1 at 10. At 11 the counter
			// resets to 1, so after the first pass the cycle is 10 frames.
			frameCounter++;

			if(frameCounter == 5) {
				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Hedgehog2.name()));
			}
			else if(frameCounter == 10) {
				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Hedgehog1.name()));
			}
			else if(frameCounter > 10) {
				frameCounter = 1;
			}
			
			// Without a spawn range, the speed is drawn from 4..7 each frame.
			int speed = (maxSpeed == 0 && minSpeed == 0) ?
					RandomUtil.nextIntInRange(4, 7) :
						RandomUtil.nextIntInRange(this.minSpeed, this.maxSpeed);

					int y = (int)(speed + sprite.getY());

					if(y >= 850) {

						retreat();
					}

					sprite.setPosition(sprite.getX(), y);
		}
	}

	@Override
	public final void spawn(SpawnEntry selectedData) {
		
		loadSpawnData(selectedData);
		
		// spawn resets the animation counter but not the texture.
		frameCounter = 0;
		
		sprite.setPosition(startX, -140);
		ShadowedText.setShapeVisible(sprite, true);
		
		isHidden = false;
	}

	@Override
	public final void checkCollision() {
		
	}

	@Override
	public final void retreat() {
		ShadowedText.setShapeVisible(sprite, false);
		isHidden = true;
		hasEscaped = true;
		gameContext.removeActiveEnemy(this);
	}
}
