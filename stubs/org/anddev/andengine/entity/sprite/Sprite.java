// Stand-in for AndEngine GLES1 (org.anddev.andengine): a plain sprite that keeps its state; nothing is drawn, so the image is not kept.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {
	/** The sprite takes the size of the region. */
	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
	}

	/** The sprite keeps its size. */
	public void setTextureRegion(final TextureRegion pTextureRegion) {
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
	}
}
