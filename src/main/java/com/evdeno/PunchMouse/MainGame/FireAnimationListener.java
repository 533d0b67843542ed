/*
 * When the flame animation ends, hides the effect, moves the fire button back to its home position
 * x, y, shows it and clears playing so the tool counts as idle.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/*
 * 火焰动画结束后隐藏特效并复位按钮
 */
final class FireAnimationListener implements IAnimationListener {
	private FireTool fire;

	FireAnimationListener(FireTool fire) {
		this.fire = fire;
	}

	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		fire.effectSprite.setVisible(false);
		fire.buttonSprite.setPosition(fire.x, fire.y);
		fire.buttonSprite.setVisible(true);
		fire.playing = false;
	}
}
