/*
 * Static debug helpers. log writes to Logcat under one tag only while debugEnabled is true, and it
 * starts false. fail and fatal throw an Error regardless of the flag.
 */
package com.evdeno.util;

import android.util.Log;

import java.util.Date;

public final class DebugLog {

	private static String debugTag = "ADebug1";
	private static boolean debugEnabled = false;

	public static void log(String message) {
		if (debugEnabled) {
			Log.d(debugTag, message);
		}
	}

	public static void fail(Exception ex) {
		log(ex.toString());
		throw new Error(ex);
	}

	public static void logTouch(Object sender, float touchX, float touchY) {
		final String message = sender.getClass().getSimpleName() + ":onAreaTouched X:" + touchX
				+ " Y:" + touchY;
		log(message);
	}

	public static void logDuration(String message, Date endTime, Date startTime) {
		// Milliseconds between the two dates; for example, 1000 to 1250 logs "msg:250(ms)".
		final long duration = endTime.getTime() - startTime.getTime();
		log(message + ":" + duration + "(ms)");
	}

	public static void fatal(String message) {
		throw new Error(message);
	}

}
