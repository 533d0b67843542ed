package com.evdeno.PunchMouse.MainGame;

/*
 * 怪物的行
 */
public final class Lanes {
	/**
	 * Fixed positions of the pause, fail and clear panels and of their buttons.
	 */
	public static float panelX = 78;

	public static float panelY = 135;

	public static float leftButtonX = 84;

	public static float middleButtonX = 182;

	public static float rightButtonX = 280;

	public static float buttonY = 465;

}
