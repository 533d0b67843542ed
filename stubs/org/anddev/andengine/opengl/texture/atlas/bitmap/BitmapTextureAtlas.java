// Stand-in for AndEngine GLES1 (org.anddev.andengine): a texture atlas that keeps nothing; nothing is uploaded.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	/** The atlas keeps no sources, so there is nothing to clear. */
	public void clearTextureAtlasSources() {
	}
}
