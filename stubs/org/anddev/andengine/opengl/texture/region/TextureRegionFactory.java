// Stand-in for AndEngine GLES1 (org.anddev.andengine): makes a region placed at a given spot of a plain atlas, sized from its source.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegionFactory {
	public static TextureRegion createFromSource(final BitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY, final boolean pCreateTextureRegionBuffersManaged) {
		// Unlike AndEngine, the source is never added to the atlas.
		return new TextureRegion(pSource.getWidth(), pSource.getHeight());
	}
}
