package com.evdeno.PunchMouse;

/**
 * Public static and not final, so it can be set before the menu loads its resources, where it is
 * read.
 */
public final class AppFlags {
	/**
	 * False in this build: the art is read as plain image files, not packed ones.
	 */
	public static boolean debugEnabled = false;
}
