// Stand-in for AndEngine GLES1 (org.anddev.andengine): the engine's view: it draws nothing and hands touches to the engine in camera coordinates.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	/** Scales view coordinates to the camera size (when the view has a size) and passes the touch to the engine. */
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (this.mEngine == null) {
			return false;
		}
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		final Camera camera = this.mEngine.getCamera();
		if (camera != null && this.getWidth() > 0 && this.getHeight() > 0) {
			x = x * camera.getWidth() / this.getWidth();
			y = y * camera.getHeight() / this.getHeight();
		}
		this.mEngine.onTouch(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		return true;
	}
}
