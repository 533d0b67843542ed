// Stand-in for AndEngine GLES1 (org.anddev.andengine): a resolution policy that keeps a width/height ratio; it keeps nothing here.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pRatio) {
	}
}
