/*
 * When the lightning animation ends, hides the effect, moves the lightning button back to its home
 * position x, y, shows it and clears playing so the tool counts as idle.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/*
 * 闪电动画结束后隐藏特效并复位按钮
 */
final class LightningAnimationListener implements IAnimationListener {
	private LightningTool lightning;

	LightningAnimationListener(LightningTool lightning) {
		this.lightning = lightning;
	}

	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		lightning.effectSprite.setVisible(false);
		lightning.buttonSprite.setPosition(lightning.x, lightning.y);
		lightning.buttonSprite.setVisible(true);
		lightning.playing = false;
	}
}
