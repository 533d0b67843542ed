// Stand-in for AndEngine GLES1 (org.anddev.andengine): where font assets are looked up; nothing is kept, since no font asset is read.
package org.anddev.andengine.opengl.font;

public class FontFactory {
	public static void setAssetBasePath(final String pAssetBasePath) {
	}
}
