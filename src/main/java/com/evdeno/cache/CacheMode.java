package com.evdeno.cache;

/**
 * What TextureRegionCache.resetCache does with the cached regions.
 */
public enum CacheMode {
	KEEP, CLEAR, RELEASE
}
