// Stand-in for AndEngine GLES1 (org.anddev.andengine): a multi-touch controller the engine only stores.
package org.anddev.andengine.extension.input.touch.controller;

import android.os.Build;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;

public class MultiTouchController {
	public MultiTouchController() throws MultiTouchException {
		if (Build.VERSION.SDK_INT < 5) {
			throw new MultiTouchException();
		}
	}
}
