/*
 * Lists the enemy kinds; fromOrdinal maps an index back to its kind.
 */
package com.evdeno.PunchMouse.MainGame;

public enum MonsterKind {
	Mouse, ObliqueMouse, Hedgehog, Mole, SpeedMouse, FatMouse, FlyingSquirrel, Squirrel;

	/**
	 * Returns null outside 0..7, for example for 8 or -1, where values()[i] would throw.
	 */
	public static MonsterKind fromOrdinal(int pOrdinal) {
		MonsterKind[] kinds = MonsterKind.values();
		for (int i = 0; i < kinds.length; i++) {
			if (kinds[i].ordinal() == pOrdinal) {
				return kinds[i];
			}
		}
		return null;
	}
}
