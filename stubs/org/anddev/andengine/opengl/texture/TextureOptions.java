// Stand-in for AndEngine GLES1 (org.anddev.andengine): texture sampling options; only the DEFAULT value exists.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();

	private TextureOptions() {
	}
}
