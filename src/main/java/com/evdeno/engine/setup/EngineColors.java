package com.evdeno.engine.setup;

/**
 * HUD text colours: the level label draws levelLabelColor over a hudTextColor shadow, and the
 * "Final Wave" banner hudTextColor over a finalWaveColor shadow.
 */
public final class EngineColors {
	/**
	 * ordinal() + 1 gives the 1-based value: DarkBlue is the 22nd constant, so levelLabelColor is
	 * 22.
	 */
	public static int levelLabelColor = COLOR.DarkBlue.ordinal() + 1;
	public static int hudTextColor = COLOR.White.ordinal() + 1;
	public static int finalWaveColor = COLOR.Red.ordinal() + 1;
}
