/*
 * A mouse that needs three punches. Each frame, update either runs the death countdown or moves
 * the mouse down. In the countdown, stunFrames run first, then fadeFrames lower the alpha, then
 * retreat() is called. When moving, the two-frame walk animation runs only at full health, speed
 * drops to 2..4 while hitCooldown is above zero, and reaching y 850 retreats and reports a miss.
 * Punches arrive through FatMouseSprite; bomb, fire and lightning hits come through
 * checkCollision. Both end in stun().
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.util.ResourceIds;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.Sprite;

public final class FatMouse extends Enemy {

	Sprite sprite;

	int hitPoints = 3;
	int hitCooldown;

	private int animFrames;
	private int stunFrames;
	private int fadeDuration;
	private int fadeFrames;

	public FatMouse(GameContext gameContext) {
		super(gameContext, "FatMouse");

		int x = RandomUtil.nextIntInRange(0, 395);
		int y = RandomUtil.nextIntInRange(0, 150);

		sprite = new FatMouseSprite(this, x, y, this.gameContext.textures.getRegion(Resource.FatMouse1.name()));
		this.gameContext.scene.getChild(ResourceIds.typeId3).attachChild(sprite);
		this.gameContext.scene.registerTouchArea(sprite, ResourceIds.typeId3);
		ShadowedText.setStandardBlend(sprite);
	}

	@Override
	public final void update() {

		if(isHidden) {

			if(stunFrames > 0) {

				stunFrames--;
				return;
			}

			else if(fadeFrames > 0) {
				fadeFrames--;
				// Alpha falls linearly. With fadeDuration 40 the first fade frame gives 39/40 =
				// 0.975 and the last gives 0. The update after that calls retreat().
				sprite.setAlpha((float) fadeFrames / fadeDuration);
				return;
			}
			else {

				retreat();
				return;
			}
		}

		// Walking animates only at full health, so the hurt textures set by FatMouseSprite are not
		// overwritten. The counter flips to FatMouse2 at 10 and back to FatMouse1 at 20, then
		// restarts, for a 20-frame cycle.
		if(hitPoints == 3) {

			animFrames++;

			if(animFrames == 10) {
				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FatMouse2.name()));
			}
			else if(animFrames == 20) {
				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FatMouse1.name()));
				animFrames = 0;
			}
		}

		// Without a spawn range, the speed is drawn from 4..7 each frame.
		int speed = (maxSpeed == 0 && minSpeed == 0) ?
				RandomUtil.nextIntInRange(4, 7)
		: RandomUtil.nextIntInRange(this.minSpeed, this.maxSpeed);

		// FatMouseSprite sets the cooldown to 10 on each punch. It is counted down here and kept
		// from going below 0.
		hitCooldown--;

		if(hitCooldown < 0) {

			hitCooldown = 0;
		}

		// moves slower for a while after being punched
		speed =	(hitCooldown > 0) ?
					RandomUtil.nextIntInRange(2, 4)
				:	speed;

		int y = (int)(speed + sprite.getY());

		// The move below still runs with the off-screen y, but retreat has already hidden the
		// sprite.
		if(y >= 850) {

			retreat();

			gameContext.onHitMissed();
		}

		sprite.setPosition(sprite.getX(), y);
	}

	@Override
	public final void spawn(SpawnEntry selectedData) {

		loadSpawnData(selectedData);

		// Spawning reuses the same sprite. It undoes the previous death: full health, no cooldown,
		// first texture, touches re-enabled, alpha back to 1. It starts at y -140, above the
		// screen.
		hitPoints = 3;
		hitCooldown = 0;
		sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FatMouse1.name()));
		sprite.setIsIgnoreTouchArea(false);
		sprite.setPosition(startX, -140);

		sprite.setAlpha(1f);
		ShadowedText.setShapeVisible(sprite, true);

		isHidden = false;
	}

	@Override
	public final void checkCollision() {

		if(isHidden == false) {

			// Only the first matching active tool applies, checked in the order bomb, fire,
			// lightning.
			if(gameContext.bombTool.playing &&
					gameContext.bombTool.areaRect.collidesWith(sprite)) {
				stun();

				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FatMouseBeBomb.name()));

				// stun() has set isHidden, so later frames skip these checks and the target is
				// consumed only once.
				gameContext.onTargetConsumed();
			}
			else if(gameContext.fireTool.playing &&
					gameContext.fireTool.areaRect.collidesWith(sprite)) {

				stun();

				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FatMouseBeFire.name()));

				gameContext.onTargetConsumed();
			}
			else if(gameContext.lightningTool.playing &&
					gameContext.lightningTool.areaRect.collidesWith(sprite)) {

				stun();

				sprite.setTextureRegion(gameContext.textures.getRegion(Resource.FatMouseBeLightning .name()));

				gameContext.onTargetConsumed();
			}			
		}
	}

	@Override
	public final void retreat() {
		ShadowedText.setShapeVisible(sprite, false);
		isHidden = true;
		hasEscaped = true;
		gameContext.removeActiveEnemy(this);
	}

	/**
	 * Setting isHidden sends update into the countdown branch and blocks further punches and tool
	 * hits.
	 */
	final void stun() {

		isHidden = true;

		// frames holding the hit pose, then frames fading out
		stunFrames = 24;

		fadeDuration = 40;
		fadeFrames = fadeDuration;
	}
}
