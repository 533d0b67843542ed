package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * HUD button that pauses the game.
 */
final class PauseButton
  extends Sprite
{
  private GameContext owner;
  
  PauseButton(GameContext paramGameContext, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, TextureRegion paramTextureRegion)
  {
    // Position and size are fixed here; the constructor arguments other than the region are
    // ignored.
    super(4.0F, 4.0F, 60.0F, 60.0F, paramTextureRegion);
    owner = paramGameContext;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    // 0 is ACTION_DOWN, so the game pauses on press, not release.
    if (paramTouchEvent.getAction() == 0) {
      owner.pauseGame();
    }
    return true;
  }
}
