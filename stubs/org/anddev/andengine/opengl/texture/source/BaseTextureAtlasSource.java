// Stand-in for AndEngine GLES1 (org.anddev.andengine): the base of atlas sources, keeping the position in the atlas.
package org.anddev.andengine.opengl.texture.source;

public abstract class BaseTextureAtlasSource {
	protected int mTexturePositionX;
	protected int mTexturePositionY;

	public BaseTextureAtlasSource(final int pTexturePositionX, final int pTexturePositionY) {
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
	}
}
