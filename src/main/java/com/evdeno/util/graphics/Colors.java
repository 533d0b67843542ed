package com.evdeno.util.graphics;

import com.evdeno.engine.setup.COLOR;

/**
 * The dimmer behind the pause and fail panels uses primaryColor; the "Coming Soon" label draws in
 * primaryColor over a secondaryColor shadow.
 */
public final class Colors {
	/**
	 * Black is COLOR's 8th constant, so primaryColor is 8.
	 */
	public static int primaryColor = COLOR.Black.ordinal() + 1;
	public static int secondaryColor = COLOR.White.ordinal() + 1;
}
