package com.evdeno.util.setup;

import com.evdeno.engine.setup.COLOR;

/**
 * Colours of a tool's charge bar, as values for MusicHelper.setEntityColor.
 */
public final class Colors {
	/**
	 * Black gives 8; LimeGreen, COLOR's 78th constant, gives 78.
	 */
	public static int barBackground = COLOR.Black.ordinal() + 1;
	public static int barFill = COLOR.LimeGreen.ordinal() + 1;
}
