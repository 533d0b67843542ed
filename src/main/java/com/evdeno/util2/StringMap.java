package com.evdeno.util2;

import java.util.HashMap;

/**
 * String keys to String values.
 */
public final class StringMap extends HashMap<String, String> {

	/**
	 * Same as put, but it returns nothing, so the key's previous value is lost to the caller.
	 */
	public final void putCharSequence(String key, String value) {
		put(key, value);
	}
}
