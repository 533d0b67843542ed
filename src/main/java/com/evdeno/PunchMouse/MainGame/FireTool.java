/*
 * Fire tool: a 3× flame animation whose bottom edge rests on the touched row, with a narrow, tall
 * hit area inside the flame. Its button sits at y 530, and pY is not used.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public final class FireTool extends AbstractTool {

	private float flameOffsetX = -55;

	public FireTool(GameContext game, float pY) {
		super(game, 530);

		// 地面命中范围
		offsetX = 26;
		offsetY = 80;

		resourceName = Resource.Fire.name();
		String effectType = Resource.aBurn.name();

		createSprites();

		areaRect = new Rectangle(offsetX, offsetY, 36, 260);
		game.scene.getChild(ResourceIds.typeId10).attachChild(areaRect);
		areaRect.setScaleCenter(0, 0);
		// Scaled from its top-left corner, the 36×260 rectangle covers 72×520 on screen.
		areaRect.setScale(2);
		areaRect.setVisible(false);

		effectSprite = new AnimatedSprite(0, 0, game.textures
				.getTiledRegionCopy(effectType));
		game.scene.getChild(ResourceIds.typeId10)
				.attachChild(effectSprite);
		effectSprite.setScaleCenter(0, 0);
		effectSprite.setScale(3);
		effectSprite.setVisible(false);

		setEnabled(false);
	}

	// 道具使用
	@Override
	final void activate(float x, float y) {
		game.playEffect(GameEvent.ToolBurn);

		deselect();
		consumeOne();

		playing = true;

		// For a touch at (200, 400) and a scaled flame height H, the flame's top-left is (145, 400
		// − H) and the hit area's top-left is (171, 480 − H). That is 55 px left of the touch,
		// then 26 px right and 80 px down inside the flame.
		areaRect.setPosition(offsetX + x + flameOffsetX, y
				- effectSprite.getHeightScaled() + offsetY);

		effectSprite.setPosition(flameOffsetX + x, y
				- effectSprite.getHeightScaled());
		effectSprite.setVisible(true);

		effectSprite.animate(100, 6, new FireAnimationListener(this));
	}
}
