/*
 * Full-screen rectangle behind the tutorial overlay that dismisses the panel on the first
 * finger-down and consumes every touch it receives.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

final class OverlayTouchArea
  extends Rectangle
{
  private OverlayPanel panel;
  
  OverlayTouchArea(OverlayPanel overlayPanel, float x, float y, float width, float height)
  {
    super(0.0F, 0.0F, width, height);
    
    panel = overlayPanel;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
  {
    // The touch is consumed either way.
    if (touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
      panel.dismiss();
    }
    return true;
  }
}
