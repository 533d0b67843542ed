// Stand-in for AndEngine GLES1 (org.anddev.andengine): an atlas whose regions a builder packs; here nothing is packed.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/** No packing is done, so this never throws here. */
	public BuildableBitmapTextureAtlas build(final ITextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureBuilder) throws TextureAtlasSourcePackingException {
		return this;
	}
}
