/*
 * When the explosion animation ends, hides the effect, moves the bomb button back to its home
 * position x, y, shows it and clears playing so the tool counts as idle.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/*
 * 爆炸动画结束后隐藏特效并复位按钮
 */
final class BombAnimationListener implements IAnimationListener {
	private BombTool bomb;

	BombAnimationListener(BombTool bomb) {
		this.bomb = bomb;
	}

	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		bomb.effectSprite.setVisible(false);
		bomb.buttonSprite.setPosition(bomb.x, bomb.y);
		bomb.buttonSprite.setVisible(true);
		bomb.playing = false;
	}
}
