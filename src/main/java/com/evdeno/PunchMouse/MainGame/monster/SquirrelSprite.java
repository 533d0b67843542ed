/*
 * Sprite for a Squirrel that turns a touch-down on a visible squirrel into a hit: a sound,
 * markHit, the hit texture mirrored to its facing, then onTargetConsumed.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.Resource;
import com.evdeno.PunchMouse.MainGame.SoundEffect;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class SquirrelSprite extends Sprite {
	private Squirrel owner;

	SquirrelSprite(final Squirrel squirrel, final float pX, final float pY,
			final TextureRegion mSquirrelTextureRegion) {
		super(0, 0, mSquirrelTextureRegion);
		this.owner = squirrel;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		if (!owner.isHidden && event.getAction() == TouchEvent.ACTION_DOWN) {
			owner.gameContext.playHitEffect(SoundEffect.MoleBeHit);
			owner.markHit();
			// Touch stays off from here until spawn switches it back on.
			owner.sprite.setIsIgnoreTouchArea(true);
			owner.sprite.setTextureRegion(owner.gameContext.textures.getRegion(Resource.SquirrelBeHit
					.name()));
			if (!owner.facingRight)
				owner.sprite.setFlippedHorizontal(true);
			else {
				owner.sprite.setFlippedHorizontal(false);
			}
			owner.gameContext.onTargetConsumed();
		}
		// Returns true for every touch, so the event counts as handled even when nothing happened.
		return true;
	}
}
