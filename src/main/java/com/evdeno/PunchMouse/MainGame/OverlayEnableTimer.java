/*
 * Timer callback that unlocks the game-over panel: it sets interactive, which both panel buttons
 * check, and makes both buttons fully opaque.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class OverlayEnableTimer implements ITimerCallback
{
	private GameOverPanel panel;

	OverlayEnableTimer(GameOverPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onTimePassed(TimerHandler timerHandler)
	{
		this.panel.interactive = true;
		this.panel.listButton.setAlpha(1.0f);
		this.panel.restartButton.setAlpha(1.0f);
	}
}
