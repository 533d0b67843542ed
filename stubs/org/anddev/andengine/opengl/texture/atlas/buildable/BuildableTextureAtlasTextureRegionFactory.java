// Stand-in for AndEngine GLES1 (org.anddev.andengine): makes regions for a buildable atlas, sized from their source.
package org.anddev.andengine.opengl.texture.atlas.buildable;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BuildableTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromSource(final BuildableBitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource, final boolean pTextureRegionBufferManaged) {
		// The atlas is ignored here, unlike AndEngine, which also adds the source to the atlas for
		// packing.
		return new TextureRegion(pSource.getWidth(), pSource.getHeight());
	}

	public static TiledTextureRegion createTiledFromSource(final BuildableBitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource, final int pTileColumns, final int pTileRows, final boolean pTextureRegionBufferManaged) {
		return new TiledTextureRegion(pSource.getWidth(), pSource.getHeight(), pTileColumns, pTileRows);
	}
}
