/*
 * Builds the backdrop. A background sprite goes on layer typeId1 and is registered for touches
 * there, and a 480×60 shadow strip at the top left goes on layer typeId6 at 0.8 alpha.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.Sprite;

public final class BackgroundLayer {
	GameContext game;
	private Sprite touchBackground;
	private Sprite shadowCloud;

	public BackgroundLayer(GameContext game) {
		this.game = game;

		// 背景显示
		touchBackground = new BackgroundTouchSprite(this, 0, 0,
				this.game.backgroundHolder.getRegion());
		game.scene.getChild(ResourceIds.typeId1).attachChild(
				this.touchBackground);

		// 注册触摸事件
		game.scene.registerTouchArea(this.touchBackground,
				ResourceIds.typeId1);

		// 阴影
		shadowCloud = new Sprite(0, 0, 480, 60, game.textures
				.getRegion(Resource.ShadowCloud.name()));
		game.scene.getChild(ResourceIds.typeId6).attachChild(shadowCloud);
		ShadowedText.setStandardBlend(shadowCloud);
		shadowCloud.setAlpha(0.8f);
	}
}
