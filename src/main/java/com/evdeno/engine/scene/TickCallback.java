/*
 * Forwards each firing of a repeating timer to one of its scene's tick hooks, the one picked by
 * the rate given when the callback is built.
 */
package com.evdeno.engine.scene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Timer callback that calls one of the scene's tick hooks.
 */
final class TickCallback implements ITimerCallback {
	static final int FAST = 1;
	static final int MEDIUM = FAST + 1;
	static final int SLOW = FAST + 2;

	private TimedScene owner;
	private int rate;

	TickCallback(TimedScene owner, int rate) {
		this.owner = owner;
		this.rate = rate;
	}

	@Override
	public final void onTimePassed(TimerHandler timerHandler) {
		// Any rate other than FAST or MEDIUM reaches the slow hook.
		if (this.rate == FAST) {
			this.owner.onFastTick();
		} else if (this.rate == MEDIUM) {
			this.owner.onMediumTick();
		} else {
			this.owner.onSlowTick();
		}
	}
}
