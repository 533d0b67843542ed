// Stand-in for AndEngine GLES1 (org.anddev.andengine): a plain rectangle shape whose size can change; nothing is drawn.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class Rectangle extends Shape {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}
}
