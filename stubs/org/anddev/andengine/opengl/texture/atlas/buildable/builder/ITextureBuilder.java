// Stand-in for AndEngine GLES1 (org.anddev.andengine): what packs sources into a buildable atlas, and the exception it throws when they do not fit.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureBuilder<S, A> {
	class TextureAtlasSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
