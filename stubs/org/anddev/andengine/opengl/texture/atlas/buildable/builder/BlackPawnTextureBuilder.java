// Stand-in for AndEngine GLES1 (org.anddev.andengine): a texture packer; it keeps nothing, since nothing is packed here.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureBuilder<S, A> implements ITextureBuilder<S, A> {
	public BlackPawnTextureBuilder(final int pTextureAtlasSourceSpacing) {
	}
}
