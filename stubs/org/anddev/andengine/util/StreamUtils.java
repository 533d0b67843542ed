// Stand-in for AndEngine GLES1 (org.anddev.andengine): closes a stream quietly.
package org.anddev.andengine.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
	/** Closes the stream if there is one; an IOException on closing is ignored. */
	public static void close(final InputStream pInputStream) {
		if (pInputStream != null) {
			try {
				pInputStream.close();
			} catch (final IOException e) {
				// nothing more can be done with a stream that will not close
			}
		}
	}
}
