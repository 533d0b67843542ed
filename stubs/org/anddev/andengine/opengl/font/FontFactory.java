// Stand-in for AndEngine GLES1 (org.anddev.andengine): where font assets are looked up; only the base path is kept.
package org.anddev.andengine.opengl.font;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
