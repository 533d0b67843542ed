/*
 * Sprite for the HUD pause button. Pressing it calls the context's pauseGame, and every touch
 * event on it is consumed.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class PauseButton
  extends Sprite
{
  private GameContext owner;
  
  PauseButton(GameContext gameContext, float x, float y, float width, float height, TextureRegion textureRegion)
  {
    super(4.0F, 4.0F, 60.0F, 60.0F, textureRegion);
    owner = gameContext;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
  {
    // The game pauses on press, not release.
    if (touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
      owner.pauseGame();
    }
    return true;
  }
}
