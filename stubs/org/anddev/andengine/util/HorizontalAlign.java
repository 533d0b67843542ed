// Stand-in for AndEngine GLES1 (org.anddev.andengine): how a text is aligned horizontally.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
