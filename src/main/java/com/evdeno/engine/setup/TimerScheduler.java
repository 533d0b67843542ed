/*
 * Registers TimerHandler instances as update handlers on one scene, so their callbacks fire as
 * that scene updates.
 */
package com.evdeno.engine.setup;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;

public final class TimerScheduler {
    private Scene scene;

    public TimerScheduler(Scene scene) {
        this.scene = scene;
    }

    public void scheduleCallback(final float callbackTime, final ITimerCallback callback) {
		boolean reset=false; 
		scene.registerUpdateHandler(new TimerHandler(1, reset, callback));

    }

    public void scheduleTimer(final float timerTime, final boolean repeat, final ITimerCallback callback) {
		boolean reset=false; 
		// With autoReset false, the handler fires the callback once after timerTime seconds and
		// does not repeat.
		scene.registerUpdateHandler(new TimerHandler(timerTime, reset, callback));
    }

}
