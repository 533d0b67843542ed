/*
 * Button sprite for a tool: a press toggles the tool's selection when the tool has a level to
 * spend.
 */
package com.evdeno.PunchMouse.MainGame;

import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/*
 * 按下键的行为
 */
final class ToolSelectSprite extends Sprite {
	private AbstractTool tool;

	ToolSelectSprite(AbstractTool tool, float pX, float pY,
			TextureRegion texture) {
		super(pX, pY, texture);
		this.tool = tool;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 是否有道具
			boolean hasTool = this.tool.level > 0;
			// A tool at level 0 cannot be selected, so its activate is never reached from a touch
			// on the play field.
			if (hasTool) {
				// 取消已选
				if (this.tool.selected) {
					this.tool.deselect();
				} else {
					// 取消其他道具的选择
					this.tool.game.bombTool.deselect();
					this.tool.game.fireTool.deselect();
					this.tool.game.lightningTool.deselect();

					// Clearing all three tools first, this one included, keeps at most one
					// selected, which GameTouchArea relies on.
					this.tool.game.playEffect(GameEvent.Select);
					this.tool.selected = true;
					this.tool.selectIcon.setVisible(true);
				}
			}
		}
		// 返回
		return true;
	}
}
