/*
 * Passes a vibration of the given length in milliseconds to the Android vibrator, but only while
 * the vibration setting is on.
 */
package com.evdeno.PunchMouse.MainGame;

/*
 * 震动控制类
 */
public final class VibrationHelper {
	private GameContext game;

	public VibrationHelper(GameContext game) {
		this.game = game;
	}

	/*
	 * 震动特性
	 */
	public final void vibrate(long milliseconds) {
		if (game.settings.vibrateOn) {
			// android手机震动
			game.vibrator.vibrate(milliseconds);
		}
	}
}
