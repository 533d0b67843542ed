/*
 * Creates atlas texture regions backed by asset bitmaps, combining a shared base path and
 * packed-asset flag with each requested asset path. Both settings are static and are read when
 * each region is created. They must therefore be set before any region is built, and later changes
 * affect only regions built afterwards.
 */
package com.evdeno.texture;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class AssetTextures {
	// ===========================================================
	// Fields
	// ===========================================================
	private static String assetBasePath = "";
	/**
	 * Packed mode is on by default, so assets are expected under their ".dat" names unless it is
	 * turned off.
	 */
	private static boolean packedAssets = true;

	/**
	 * Accepts only an empty path or one ending in '/', so that plain concatenation with an asset
	 * path gives a valid path. For example, "gfx/" plus "ship.png" gives "gfx/ship.png", while
	 * "gfx" throws.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			AssetTextures.assetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException(
					"pAssetBasePath must end with '/' or be lenght zero.");
		}
	}

	public static void setPackedAssets(boolean packed) {
		AssetTextures.packedAssets = packed;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public static TextureRegion createTextureRegion(
			final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath,
			final int pTextureX, final int pTextureY) {
		// Places the region at the given pixel position in a plain atlas.
		return TextureRegionFactory.createFromSource(pBitmapTextureAtlas,
				new AssetTextureSource(pContext, assetBasePath + pAssetPath,
						packedAssets), pTextureX, pTextureY, false);
	}

	public static TextureRegion createBuildableTextureRegion(
			final BuildableBitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath) {
		// Leaves placement to the buildable atlas, which positions the region when it is built.
		return BuildableTextureAtlasTextureRegionFactory.createFromSource(
				pBitmapTextureAtlas, new AssetTextureSource(pContext,
						assetBasePath + pAssetPath, packedAssets), false);
	}

	/**
	 * The image is split into pColumns by pRows equal tiles.
	 */
	public static TiledTextureRegion createTiledTextureRegion(
			final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pColumns,
			final int pRows) {
		return BuildableTextureAtlasTextureRegionFactory.createTiledFromSource(
				pBuildableBitmapTextureAtlas, new AssetTextureSource(pContext,
						assetBasePath + pAssetPath, packedAssets), pColumns,
				pRows, false);
	}
}
