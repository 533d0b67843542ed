/*
 * Writes a message to the Android error log under the tag Log2.
 */
package com.evdeno.util2;

import android.util.Log;

public final class Log2 {

	public static void logError(String message) {
		Log.e("Log2", message);
	}
}
