/*
 * Full-screen rectangle for the pause panel that reports every touch as handled, so touches stop
 * here; touch-downs are only logged.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.DebugLog;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

final class PauseBlockerRect extends Rectangle
{
	PauseBlockerRect(PausePanel pausePanel, float pX, float pY, float pWidth, float pHeight)
	{
		// Always anchored at the origin.
		super(0, 0, pWidth, pHeight);
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		if (touchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			DebugLog.logTouch(this, touchEvent.getX(), touchEvent.getY());
		}
		return true;
	}
}
