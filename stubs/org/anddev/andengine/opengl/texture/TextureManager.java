// Stand-in for AndEngine GLES1 (org.anddev.andengine): the engine's texture manager; textures need no uploading here.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTextures(final BitmapTextureAtlas... pTextures) {
	}
}
