package com.evdeno.PunchMouse.MainGame;

/*
 * 怪物的行
 */
public final class Lanes {
	/**
	 * Fixed panel positions: row1 and row2 are a panel's x and y, row3 to row5 its buttons' x
	 * and row6 their y.
	 */
	public static float row1 = 78;

	public static float row2 = 135;

	public static float row3 = 84;

	public static float row4 = 182;

	public static float row5 = 280;

	public static float row6 = 465;

}
