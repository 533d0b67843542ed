// Stand-in for AndEngine GLES1 (org.anddev.andengine): a multi-touch controller the engine takes; it does nothing here.
package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;

public class MultiTouchController {
	/**
	 * This never throws in this stub; AndEngine's throws on Android versions without multi-touch.
	 */
	public MultiTouchController() throws MultiTouchException {
	}
}
