/*
 * Owns one blood-splash sprite on layer typeId4 that stays hidden until play is called. play
 * centers the sprite on a point, shows it and runs its animation at 120 ms per frame, and
 * BloodAnimationListener hides it again at the end.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public final class BloodEffect {
	private GameContext game;
	AnimatedSprite bloodSprite;

	public BloodEffect(GameContext game) {
		this.game = game;
		this.bloodSprite = new AnimatedSprite(0, 0, game.textures
				.getTiledRegionCopy(Resource.aBlood.name()));
		game.scene.getChild(ResourceIds.typeId4).attachChild(
				this.bloodSprite);
		this.bloodSprite.setVisible(false);
	}

	public final void play(float pX, float pY) {
		ShadowedText.centerShape(this.bloodSprite, pX, pY);
		this.bloodSprite.setVisible(true);
		this.bloodSprite.animate(120, 0, new BloodAnimationListener(this));
	}
}
