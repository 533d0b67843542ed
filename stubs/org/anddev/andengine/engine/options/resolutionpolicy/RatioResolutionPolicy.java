// Stand-in for AndEngine GLES1 (org.anddev.andengine): a resolution policy that keeps a width/height ratio; it only stores the ratio.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pRatio) {
		this.mRatio = pRatio;
	}
}
