/*
 * Screen-sized touch rectangle that turns a press on the play field into the selected tool's
 * activate call, using the touch's scene coordinates. It is placed at 0,0 whatever position is
 * passed.
 */
package com.evdeno.PunchMouse.MainGame;

import android.view.MotionEvent;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

/*
 * 点击行为
 */
final class GameTouchArea extends Rectangle {
	private GameTouchLayer owner;

	GameTouchArea(GameTouchLayer owner, float pX, float pY, float pWidth,
			float pHeight) {
		super(0, 0, pWidth, pHeight);
		this.owner = owner;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		// Only the press counts; moves and releases skip everything and return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			GameContext game = this.owner.game;
			float x = event.getX();
			float y = event.getY();
			// 游戏进行中时使用已选中的道具
			if (game.running && !game.paused && !game.failed) {
				// At most one tool is selected, so the first selected tool wins; returning false
				// otherwise lets the touch pass on.
				if (game.bombTool.selected) {
					game.bombTool.activate(x, y);
					return true;
				} else if (game.fireTool.selected) {
					game.fireTool.activate(x, y);
					return true;
				} else if (game.lightningTool.selected) {
					game.lightningTool.activate(x, y);
					return true;
				}
			}
		}
		return false;
	}
}
