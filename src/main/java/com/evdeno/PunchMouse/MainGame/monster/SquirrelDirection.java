/*
 * Int constants 1, 2 and 3 for FlyingSquirrel's movement direction, compared with ==.
 */
package com.evdeno.PunchMouse.MainGame.monster;

final class SquirrelDirection {
	
	public static final int STRAIGHT = 1;
	public static final int RIGHT	 = STRAIGHT + 1;
	public static final int LEFT 	 = STRAIGHT + 2;
}
