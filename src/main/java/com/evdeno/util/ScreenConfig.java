/*
 * Static screen size settings, 480 by 800 by default, which applyOrientation sets for a portrait
 * orientation.
 */
package com.evdeno.util;

import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;

public final class ScreenConfig {
	
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static int packedHeaderSize = 128;

	public static void applyOrientation(ScreenOrientation orientation) {
		// Portrait passes 480 wide and 800 high, which setSize stores.
		if (orientation == ScreenOrientation.PORTRAIT) {
			setSize(orientation, 480, 800);
		} else {
			setSize(orientation, 800, 480);
		}
	}

	private static void setSize(ScreenOrientation orientation, final int width, final int height) {
		if (orientation == ScreenOrientation.PORTRAIT) {
			screenWidth = width;
			screenHeight = height;
		}

	}

	
}
