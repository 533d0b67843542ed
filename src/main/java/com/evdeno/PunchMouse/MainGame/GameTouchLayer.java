/*
 * Creates a GameTouchArea the size of the screen given by ScreenConfig and registers it for
 * touches under layer id typeId9; it is not attached to a layer here.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.util.ScreenConfig;

import org.anddev.andengine.entity.primitive.Rectangle;

/*
 * 点击事件层
 */
public final class GameTouchLayer {
	GameContext game;
	private Rectangle touchArea;

	public GameTouchLayer(GameContext game) {
		this.game = game;

		// 创建触摸区域
		touchArea = new GameTouchArea(this, 0, 0, ScreenConfig.screenWidth,
				ScreenConfig.screenHeight);

		game.scene.registerTouchArea(this.touchArea,
				ResourceIds.typeId9);
	}
}
