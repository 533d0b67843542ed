package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Full-screen rectangle that dismisses its OverlayPanel when touched.
 */
final class OverlayTouchArea
  extends Rectangle
{
  private OverlayPanel panel;
  
  OverlayTouchArea(OverlayPanel overlayPanel, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    // Always placed at the origin; the x and y arguments are ignored.
    super(0.0F, 0.0F, paramFloat3, paramFloat4);
    
    panel = overlayPanel;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    // 0 is ACTION_DOWN; the touch is consumed either way.
    if (paramTouchEvent.getAction() == 0) {
      panel.dismiss();
    }
    return true;
  }
}
