/*
 * Holds ids 1 to 18 and three menu-scene layer numbers. typeIds lists the ids in order, so id n
 * sits at index n - 1.
 */
package com.evdeno.util;

public final class ResourceIds {
	public static final int typeId1 = 1;
	private static int typeId2 = 2;
	public static final int typeId3 = 3;
	public static final int typeId4 = 4;
	public static final int typeId5 = 5;
	public static final int typeId6 = 6;
	private static int typeId7 = 7;
	public static final int typeId8 = 8;
	public static final int typeId9 = 9;
	public static final int typeId10 = 10;
	private static int typeId11 = 11;
	public static final int typeId12 = 12;
	public static final int typeId13 = 13;
	public static final int typeId14 = 14;
	public static final int typeId15 = 15;
	private static int typeId16 = 16;
	private static int typeId17 = 17;
	public static final int typeId18 = 18;
	/**
	 * Layers of the menu scene: the background lowest, the top layer above the main one.
	 */
	public static final int backgroundLayer = 0;
	public static final int mainLayer = 1;
	public static final int topLayer = 2;
	/**
	 * Filled from the values at class initialization, including the private non-final ones.
	 */
	private static final int[] typeIds = { typeId1, typeId2, typeId3, typeId4,  typeId5, typeId6, typeId7,
			typeId8, typeId9, typeId10, typeId11, typeId12,
			typeId13, typeId14, typeId15, typeId16, typeId17,
			typeId18};

	public static int[] copyIds() {
		// clone returns a new array, so callers changing it leave typeIds intact.
		return typeIds.clone();
	}

	protected ResourceIds() {
	}
}
