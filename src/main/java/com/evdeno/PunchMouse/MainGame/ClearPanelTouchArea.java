/*
 * A full-screen rectangle that answers every touch with true, so the touch is reported as handled,
 * and logs the position of each press. It ignores the panel and the x and y it is given.
 */
package com.evdeno.PunchMouse.MainGame;

import android.view.MotionEvent;

import com.evdeno.util.DebugLog;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

final class ClearPanelTouchArea extends Rectangle {
	
	ClearPanelTouchArea(ClearPanel clearPanel, float x, float y, float width, float height) {
		super(0, 0, width, height);
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			DebugLog.logTouch(this, event.getX(), event.getY());
		}

		return true;
	}
}
