// Stand-in for AndEngine GLES1 (org.anddev.andengine): a scene of layers that runs its update handlers and hands touches to its registered touch areas; nothing is drawn.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private static final class TouchArea {
		final Shape mShape;
		final int mLayer;

		TouchArea(final Shape pShape, final int pLayer) {
			this.mShape = pShape;
			this.mLayer = pLayer;
		}
	}

	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<TouchArea> mTouchAreas = new ArrayList<TouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private Shape mBoundTouchArea;

	/** Creates the given number of empty layers as children; getChild(i) returns layer i. */
	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity());
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(final Shape pTouchArea, final int pLayer) {
		this.mTouchAreas.add(new TouchArea(pTouchArea, pLayer));
	}

	/** Front to back (higher layer first, later registered first) is the only order this stand-in has. */
	public void setOnAreaTouchTraversalFrontToBack() {
	}

	/** When enabled, the area that took a down event also gets the moves and the up that follow. */
	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			this.mBoundTouchArea = null;
		}
	}

	/** Runs the update handlers, then updates the layers and their entities. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** Takes a touch in scene coordinates; returns whether a touch area handled it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();

		if (this.mTouchAreaBindingEnabled && this.mBoundTouchArea != null
				&& (action == TouchEvent.ACTION_MOVE || action == TouchEvent.ACTION_UP)) {
			final Shape bound = this.mBoundTouchArea;
			if (action == TouchEvent.ACTION_UP) {
				this.mBoundTouchArea = null;
			}
			return bound.onAreaTouched(pSceneTouchEvent, x - bound.getX(), y - bound.getY());
		}

		final List<TouchArea> frontToBack = new ArrayList<TouchArea>(this.mTouchAreas);
		Collections.reverse(frontToBack);
		frontToBack.sort((a, b) -> Integer.compare(b.mLayer, a.mLayer));
		for (final TouchArea touchArea : frontToBack) {
			final Shape shape = touchArea.mShape;
			if (shape.isIgnoreTouchArea() || !shape.contains(x, y)) {
				continue;
			}
			// This stub gets local coordinates by subtracting the position only, ignoring scale
			// and rotation. AndEngine converts them through the shape's full transform.
			if (shape.onAreaTouched(pSceneTouchEvent, x - shape.getX(), y - shape.getY())) {
				if (this.mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
					this.mBoundTouchArea = shape;
				}
				return true;
			}
		}
		return false;
	}
}
