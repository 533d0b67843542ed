package com.evdeno.util.setup;

import com.evdeno.engine.setup.COLOR;

/**
 * The dimmer behind the level clear panel.
 */
public final class EntityColors {
	/**
	 * MidnightBlue is COLOR's 91st constant, so overlay is 91.
	 */
	public static int overlay = COLOR.MidnightBlue.ordinal() + 1;
}
