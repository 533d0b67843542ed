/*
 * Lightning tool: a horizontal strike placed at the touched row from the left edge, with a 480×10
 * hit band below the top of the strike. Its button sits at y 710, and pY is not used.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public final class LightningTool extends AbstractTool {

	public LightningTool(GameContext game, float pY) {
		super(game, 710);

		// 地面命中范围
		offsetX = 0;
		offsetY = 38;

		resourceName = Resource.Lightning.name();
		String effectType = Resource.aLightning.name();

		createSprites();

		areaRect = new Rectangle(offsetX, offsetY, 480, 10);
		game.scene.getChild(ResourceIds.typeId10).attachChild(areaRect);
		areaRect.setVisible(false);

		effectSprite = new AnimatedSprite(0, 0, game.textures
				.getTiledRegionCopy(effectType));
		game.scene.getChild(ResourceIds.typeId10)
				.attachChild(effectSprite);
		effectSprite.setVisible(false);

		setEnabled(false);
	}

	// 道具使用
	@Override
	final void activate(float x, float y) {
		game.playEffect(GameEvent.ToolLightning);
		deselect();
		consumeOne();

		playing = true;

		// Only y matters here. A touch at y 300 puts the band at y 338..348, 38 px below the top
		// edge of the strike, wherever x was touched.
		areaRect.setPosition(0, offsetY + y);

		effectSprite.setPosition(0, y);

		effectSprite.setVisible(true);

		effectSprite.animate(100, 9, new LightningAnimationListener(this));
	}
}
