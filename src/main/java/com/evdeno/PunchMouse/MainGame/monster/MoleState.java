package com.evdeno.PunchMouse.MainGame.monster;

/**
 * Plain int constants starting at 1, so 0 matches none of the states.
 */
final class MoleState {

	/**
	 * Mole states compared by value. They must stay distinct.
	 */
	public static final int UP        = 1;
	public static final int DIG_IN    = UP + 1;
	public static final int UNDER     = UP + 2;
	public static final int COMING_UP = UP + 3;
}
