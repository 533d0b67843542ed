/*
 * Bomb tool: a 240×240 hit square and a 2.5× explosion animation, both centered near the touch
 * point. Its button sits at y 620, and the pY argument is not used.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public final class BombTool extends AbstractTool {
	public BombTool(GameContext game, float pY) {
		super(game, 620);

		// 命中范围
		offsetX = 10;
		offsetY = 10;

		resourceName = Resource.Bomb.name();
		String effectType = Resource.aExplode.name();

		// createSprites reads resourceName, so the name must be set first; setEnabled below needs
		// the sprites that createSprites makes.
		createSprites();

		areaRect = new Rectangle(offsetX, offsetY, 240, 240);
		game.scene.getChild(ResourceIds.typeId10).attachChild(areaRect);
		areaRect.setVisible(false);

		effectSprite = new AnimatedSprite(0, 0, game.textures
				.getTiledRegionCopy(effectType));
		game.scene.getChild(ResourceIds.typeId10)
				.attachChild(effectSprite);
		effectSprite.setScaleCenter(0, 0);
		effectSprite.setScale(2.5f);
		effectSprite.setVisible(false);

		setEnabled(false);
	}

	// 道具使用
	@Override
	final void activate(float x, float y) {
		game.playEffect(GameEvent.ToolBomb);

		deselect();
		consumeOne();
		playing = true;

		// The hit square is centered 10 px right of and below the touch. A touch at (200, 300)
		// centers it at (210, 310), so it covers x 90..330 and y 190..430.
		ShadowedText.centerShape(areaRect, offsetX + x, offsetY + y);
		ShadowedText.centerShape(effectSprite, x, y);
		effectSprite.setVisible(true);

		effectSprite.animate(100, false, new BombAnimationListener(this));
	}
}
