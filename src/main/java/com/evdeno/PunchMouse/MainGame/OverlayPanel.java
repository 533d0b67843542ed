/*
 * Holds the tutorial overlay: a sprite drawn from the overlay texture holder, whose image
 * startLevel swaps per level, and a full-screen touch area that dismisses it. The two are shown
 * and hidden together, and dismiss also clears overlayShown so the gameplay ticks resume.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.util.ScreenConfig;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;

public final class OverlayPanel
{
  GameContext game;
  private Sprite sprite;
  private Rectangle touchArea;
  
  public OverlayPanel(GameContext gameContext)
  {
    game = gameContext;
    sprite = new Sprite(70.0F, 104.0F, game.overlayHolder.getRegion());
    game.scene.getChild(ResourceIds.typeId14).attachChild(sprite);
    
    touchArea = new OverlayTouchArea(this, 0.0F, 0.0F, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
    game.scene.registerTouchArea(touchArea, 17);
    
    // Starts hidden with overlayShown false, so no overlay blocks play until startLevel shows one.
    dismiss();
  }
  
  public final void dismiss()
  {
    setPanelVisible(false);
    game.overlayShown = false;
  }
  
  final void setPanelVisible(boolean visible)
  {
    sprite.setVisible(visible);
    ShadowedText.setShapeVisible(touchArea, visible);
  }
}
