package com.evdeno.util.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Reads the wrapped stream; its skip passes over a packed asset's header.
 */
public final class SkipInputStream extends FilterInputStream {

	/**
	 * Adds nothing to FilterInputStream: every call, skip included, goes to the wrapped stream.
	 */
	public SkipInputStream(InputStream in) {
		super(in);
	}
}
