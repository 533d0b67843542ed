// Stand-in for AndEngine GLES1 (org.anddev.andengine): a shape with a size that answers touches and collisions from its scaled, unrotated bounds; nothing is drawn.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {
	protected float mWidth;
	protected float mHeight;
	private boolean mIgnoreTouchArea;

	/** The rotation and scale centres start at the middle of the shape. */
	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = pWidth / 2;
		this.mRotationCenterY = pHeight / 2;
		this.mScaleCenterX = pWidth / 2;
		this.mScaleCenterY = pHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	/** Blending only matters when drawing, so it is ignored. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public boolean isIgnoreTouchArea() {
		return this.mIgnoreTouchArea;
	}

	public void setIsIgnoreTouchArea(final boolean pIgnoreTouchArea) {
		this.mIgnoreTouchArea = pIgnoreTouchArea;
	}

	/** Called by the scene for a touch inside this area; true means the touch was handled. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	public boolean contains(final float pX, final float pY) {
		final float left = this.getScaledLeft();
		final float top = this.getScaledTop();
		return pX >= left && pX <= left + this.getWidthScaled() && pY >= top && pY <= top + this.getHeightScaled();
	}

	public boolean collidesWith(final Shape pOtherShape) {
		final float left = this.getScaledLeft();
		final float top = this.getScaledTop();
		final float otherLeft = pOtherShape.getScaledLeft();
		final float otherTop = pOtherShape.getScaledTop();
		return left <= otherLeft + pOtherShape.getWidthScaled() && otherLeft <= left + this.getWidthScaled()
				&& top <= otherTop + pOtherShape.getHeightScaled() && otherTop <= top + this.getHeightScaled();
	}

	private float getScaledLeft() {
		return this.mX + this.mScaleCenterX * (1 - this.mScaleX);
	}

	private float getScaledTop() {
		return this.mY + this.mScaleCenterY * (1 - this.mScaleY);
	}
}
