// Stand-in for AndEngine GLES1 (org.anddev.andengine): a sprite showing one tile of a tiled region, whose frames advance with the engine's ticks; nothing is drawn.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_FOREVER = -1;

	private final TiledTextureRegion mTiledTextureRegion;
	private boolean mAnimationRunning;
	private long mFrameMillis;
	/** Frames to show before the animation ends, or LOOP_FOREVER. */
	private long mFramesToPlay;
	private double mMillisElapsed;
	private IAnimationListener mAnimationListener;

	/** The sprite is one tile in size; the current tile index lives in the given region. */
	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	/** Shows every frame for the given time, looping forever. */
	public void animate(final long pFrameDurationEach) {
		this.startAnimation(pFrameDurationEach, LOOP_FOREVER, null);
	}

	/** Loops forever, or plays the frames once when pLoop is false. */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.startAnimation(pFrameDurationEach, pLoop ? LOOP_FOREVER : this.mTiledTextureRegion.getTileCount(), pAnimationListener);
	}

	/** Plays the frames pLoopCount + 1 times. */
	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.startAnimation(pFrameDurationEach, (long) this.mTiledTextureRegion.getTileCount() * (pLoopCount + 1), pAnimationListener);
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	private void startAnimation(final long pFrameMillis, final long pFramesToPlay, final IAnimationListener pAnimationListener) {
		this.mFrameMillis = pFrameMillis;
		this.mFramesToPlay = pFramesToPlay;
		this.mAnimationListener = pAnimationListener;
		this.mMillisElapsed = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mMillisElapsed += pSecondsElapsed * 1000.0;
		// the small margin keeps float rounding of the tick length from losing a frame
		final long framesDone = (long) ((this.mMillisElapsed + 0.001) / this.mFrameMillis);
		final int tileCount = this.mTiledTextureRegion.getTileCount();
		if (this.mFramesToPlay != LOOP_FOREVER && framesDone >= this.mFramesToPlay) {
			this.mAnimationRunning = false;
			this.setCurrentTileIndex(tileCount - 1);
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationEnd(this);
			}
		} else {
			this.setCurrentTileIndex((int) (framesDone % tileCount));
		}
	}
}
