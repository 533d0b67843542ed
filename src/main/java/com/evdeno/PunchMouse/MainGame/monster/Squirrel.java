/*
 * Drives one squirrel enemy. Each update call moves it down in a zigzag and cycles its textures,
 * and reaching y 850 counts as a miss. A hit, either from a tool in checkCollision or from a touch
 * handled by SquirrelSprite, calls markHit. After that, the isHidden flag switches update from
 * walking to holding the hit image, fading it out and finally calling retreat.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.Sprite;

public final class Squirrel extends Enemy {
	/**
	 * Field initializers run after super returns, so sprite already exists here. It joins scene
	 * layer 2 and is registered as a touch area.
	 */
	public Squirrel(GameContext gameContext) { // 构造方法
		super(gameContext, "Squirrel");
		// 加到场景的2号图层并注册触摸区域
		gameContext.scene.getChild(2).attachChild(sprite);
		gameContext.scene.registerTouchArea(sprite, 2);
		ShadowedText.setStandardBlend(sprite);
		updateFacing();
	}

	int animFrame = 0;
	Sprite sprite = new SquirrelSprite(this, 0, 0, gameContext.textures
			.getRegion(Resource.Squirrel1.name()));

	// 根据五五开的比例 决定是向右还是向左转
	private void updateFacing() {
		// Any draw above 50 faces right, otherwise left. The flip is then set to match, so a
		// left-facing squirrel shows the mirrored texture.
		if (RandomUtil.nextIntInRange(1, 100) > 50)
			facingRight = true;
		else
			facingRight = false;

		if (!facingRight)
			sprite.setFlippedHorizontal(true);
		else
			sprite.setFlippedHorizontal(false);
	}

	boolean facingRight = true; // 转身的判断
	private int pauseTicks; // 计时判断一个松鼠是否出现了，而已经没用的显示,因为松鼠死后是在原来的位置，而地鼠死后就在外边了
	private int fadeTicks; // 和上面的一样
	private int fadeDuration; // 和上面的一样，应该是一个系数

	@Override
	public final void update() {
		if (this.isHidden) { // 隐藏了
			if (pauseTicks > 0) {// 有可能是决定松鼠死后原位置显示的时间
				pauseTicks--;
				return;
			}
			if (fadeTicks > 0) {
				fadeTicks--;
				sprite.setAlpha(fadeTicks / (float) fadeDuration);
				return;
			}
			this.retreat(); // 到这里说明淡出完成
			return;
		}
		// 若果松鼠没有隐藏就可以动了
		animFrame++;
		if (animFrame == 4) {
			sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Squirrel2.name()));
		} else if (animFrame == 8) {
			sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Squirrel3.name()));
		} else if (animFrame == 16) {
			sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Squirrel2.name()));
		} else if (animFrame == 20) {
			sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Squirrel1.name()));
		} else if (animFrame >= 24) {
			// At 24 the cycle restarts and the squirrel turns, so it changes horizontal direction
			// every 24 ticks.
			animFrame = 0;
			this.facingRight = !this.facingRight;
		}

		if (!this.facingRight)
			sprite.setFlippedHorizontal(true);
		else
			sprite.setFlippedHorizontal(false);

		// 速度
		int vy;
		// A spawn with both bounds at 0 uses a default step of 6 to 12. The same step moves it
		// both sideways and down, giving a diagonal path.
		if (maxSpeed == 0 && minSpeed == 0) {
			vy = RandomUtil.nextIntInRange(6, 12);
		} else
			vy = RandomUtil.nextIntInRange(minSpeed, maxSpeed);
		// 哪个方向走
		int vx = (int) ((this.facingRight ? vy : -vy) + sprite.getX());
		if (vx < 0)
			vx = 0;
		if (vx > 400)
			vx = 400;
		// 上下走
		vy = (int) (vy + sprite.getY());
		// For example, y 840 plus step 10 reaches 850, which removes the squirrel and reports a
		// miss.
		if (vy >= 850) {// 可以走到底
			this.retreat();
			gameContext.onHitMissed();
		}
		sprite.setPosition(vx, vy);
	}

	@Override
	public final void spawn(SpawnEntry entry) {
		// Resets what a previous hit or fade changed: texture, touch flag, alpha, animation count
		// and facing. isHidden is cleared last so update starts walking.
		this.loadSpawnData(entry);
		sprite.setTextureRegion(gameContext.textures.getRegion(Resource.Squirrel1.name()));
		sprite.setIsIgnoreTouchArea(false);
		sprite.setPosition(startX, -140);
		sprite.setAlpha(1);
		ShadowedText.setShapeVisible(sprite, true);
		animFrame = 0;
		updateFacing();
		this.isHidden = false;
	}

	@Override
	public final void checkCollision() { // 如果有个锤子横向砸过来
		// An already hit or retreated squirrel returns here, so each squirrel is consumed at most
		// once.
		if (isHidden)
			return;
		// Tools are checked in a fixed order, and at most one hit is taken per tick; each tool
		// shows its own hit texture.
		if (gameContext.bombTool.playing && gameContext.bombTool.areaRect.collidesWith(this.sprite)) {
			this.markHit();
			sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SquirrelBeBomb.name()));
			if (!facingRight)
				sprite.setFlippedHorizontal(true);
			gameContext.onTargetConsumed();
		} else if (gameContext.fireTool.playing && gameContext.fireTool.areaRect.collidesWith(this.sprite)) {
			this.markHit();
			sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SquirrelBeFire.name()));
			if (!facingRight)
				sprite.setFlippedHorizontal(true);
			gameContext.onTargetConsumed();
		} else if (gameContext.lightningTool.playing && gameContext.lightningTool.areaRect.collidesWith(this.sprite)) {
			this.markHit();
			sprite.setTextureRegion(gameContext.textures.getRegion(Resource.SquirrelBeLightning.name()));
			if (!facingRight)
				sprite.setFlippedHorizontal(true);
			gameContext.onTargetConsumed();
		}
	}

	// 像控制器发送一个松鼠逃跑的请求，主动的
	@Override
	public final void retreat() {
		// 变成不可见
		ShadowedText.setShapeVisible(sprite, false);
		sprite.setPosition(-1000, 0);
		this.isHidden = true;
		this.hasEscaped = true;
		// send消息给队列
		gameContext.removeActiveEnemy(this);
	}

	// 松鼠得知自己已死，设置原位置显示死亡图片的停留和淡出时间
	final void markHit() {
		// With these numbers, update holds the hit texture for 24 calls, fades over the next 40
		// and calls retreat on the 65th.
		this.isHidden = true;
		pauseTicks = 24;
		fadeDuration = 40;
		fadeTicks = fadeDuration;
	}
}
