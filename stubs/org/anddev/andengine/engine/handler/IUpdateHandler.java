// Stand-in for AndEngine GLES1 (org.anddev.andengine): something the engine or a scene calls on every tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
