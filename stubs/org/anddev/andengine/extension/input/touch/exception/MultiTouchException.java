// Stand-in for AndEngine GLES1 (org.anddev.andengine): thrown when the platform cannot provide multi-touch.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;
}
