// Stand-in for AndEngine GLES1 (org.anddev.andengine): a texture atlas that only keeps its size; nothing is uploaded.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	/** The atlas keeps no sources, so there is nothing to clear. */
	public void clearTextureAtlasSources() {
	}
}
