/*
 * Full-screen touch rectangle for the level selector that tells taps from swipes. A down records
 * the start x. Each move drags the rectangle by the finger's offset and calls updateLayout. A
 * release within 10 pixels of the start calls handleTouch, and any other release calls
 * scrollPages. All of this is skipped while touchEnabled is false.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.DebugLog;

import java.util.Date;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

final class SwipeArea extends Rectangle
{
	private Date swipeStartTime;
	private LevelSelector levelSelector;
	private float swipeStartX;
	private boolean swiping = false;

	SwipeArea(LevelSelector levelSelector, float pX, float pY, float pWidth, float pHeight)
	{
		super(0, 0, pWidth, pHeight);
		this.levelSelector = levelSelector;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		if (this.levelSelector.touchEnabled)
		{
			switch (touchEvent.getAction())
			{
				case TouchEvent.ACTION_DOWN:
					this.swiping = true;
					this.swipeStartX = touchEvent.getX();
					this.swipeStartTime = new Date();				
					break;				
				case TouchEvent.ACTION_UP:
					// An up with no recorded down is ignored, so swipeStartTime is never read
					// while still null.
					if (!this.swiping)
					{
						//no down was recorded for this up
						break;
					}
					this.swiping = false;	
					//swipe detected					
					float deltaX = touchEvent.getX() - this.swipeStartX;
					Date endTime = new Date();					
					long dMs = endTime.getTime() - this.swipeStartTime.getTime();					
					// The duration is only logged and plays no part in choosing between a tap and
					// a swipe.
					DebugLog.log("dX:" + deltaX + " dMs:" + dMs);
					//call back to panel handler for new content
					if (Math.abs(deltaX) < 10)
					{
						//smaller than 10 pixels assumed a touch
						this.levelSelector.handleTouch(touchEvent.getX(), touchEvent.getY());
						
					}
					else
					{
						// A down at x 300 and an up at 180 give -120, which moves to the next
						// page.
						this.levelSelector.scrollPages(deltaX);
					}												
					break;
				case TouchEvent.ACTION_MOVE:					
					if (this.swiping)
					{
						//swipe detected
						this.setPosition(touchEvent.getX() - this.swipeStartX, this.getY());
						float dX = touchEvent.getX() - this.swipeStartX;
						DebugLog.log("setPosition:" + dX);					
						//call back to panel handler for new content
						this.levelSelector.updateLayout();
					}				
					break;
			}
		}		
		return true;
	}
}
