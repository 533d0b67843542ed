/*
 * Hides the blood sprite of its BloodEffect when the splash animation ends, which leaves the
 * sprite ready for the next play call.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/*
 * 血迹动画结束后隐藏
 */
final class BloodAnimationListener implements IAnimationListener {
	private BloodEffect blood;

	BloodAnimationListener(BloodEffect blood) {
		this.blood = blood;
	}

	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		this.blood.bloodSprite.setVisible(false);
	}
}
