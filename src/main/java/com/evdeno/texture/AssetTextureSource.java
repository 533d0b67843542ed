/*
 * Supplies bitmaps to a texture atlas by decoding an image from the application's assets. In
 * packed mode the asset name's extension is replaced by ".dat", and a header of
 * ScreenConfig.packedHeaderSize bytes is skipped before decoding. The public constructor opens the
 * asset once only to read its dimensions. onLoadBitmap reopens it and decodes the full image each
 * time the atlas asks. deepCopy goes through the private field-setting constructor, so copies
 * reuse the measured size without reading the asset again.
 */
package com.evdeno.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evdeno.util.ScreenConfig;
import com.evdeno.util.io.SkipInputStream;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.source.BaseTextureAtlasSource;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.StreamUtils;

public final class AssetTextureSource extends BaseTextureAtlasSource implements
		IBitmapTextureAtlasSource {
	// ===========================================================
	// Fields
	// ===========================================================
	private final Context context;
	private final String assetPath;
	private final int width;
	private final int height;
	/**
	 * Selects the ".dat" name rewrite and the header skip, both when measuring and when loading.
	 */
	private boolean packed = true;

	// ===========================================================
	// Constructors
	// ===========================================================

	private AssetTextureSource(final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight, boolean packed) {
		super(pTexturePositionX, pTexturePositionY);

		this.context = pContext;
		this.assetPath = pAssetPath;
		this.width = pWidth;
		this.height = pHeight;
		this.packed = packed;
	}

	/**
	 * The texture position starts at 0,0.
	 */
	public AssetTextureSource(final Context pContext,
			final String pAssetPath, boolean packed) {
		this(pContext, pAssetPath, 0, 0, packed);
	}

	private AssetTextureSource(final Context pContext,
			final String pAssetPath, final int pTexturePositionX,
			final int pTexturePositionY, boolean packed) {
		super(0, 0);

		InputStream in = null;
		this.context = pContext;
		this.packed = packed;
		if (this.packed) {
			// packed assets are stored with a ".dat" extension
			int i = pAssetPath.lastIndexOf(".");
			if (i != -1) {
				this.assetPath = pAssetPath.substring(0, i) + ".dat";
			} else {
				this.assetPath = pAssetPath + ".dat";
			}
		} else {
			this.assetPath = pAssetPath;
		}

		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		// Bounds-only decoding fills outWidth and outHeight without allocating pixel memory.
		decodeOptions.inJustDecodeBounds = true;

		try {
			in = this.context.getAssets().open(this.assetPath);
			if (this.packed) {
				SkipInputStream skipInputStream = new SkipInputStream(in);
				// Skipping the header first makes the decoder start at the image bytes, and
				// onLoadBitmap repeats the same step.
				skipInputStream.skip(ScreenConfig.packedHeaderSize);
				BitmapFactory.decodeStream(skipInputStream, null, decodeOptions);
			} else {
				BitmapFactory.decodeStream(in, null, decodeOptions);
			}

		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap in AssetTextureSource. AssetPath: "
					+ this.assetPath, e);
		} finally {
			StreamUtils.close(in);
		}

		this.width = decodeOptions.outWidth;
		this.height = decodeOptions.outHeight;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public IBitmapTextureAtlasSource deepCopy() {
		// The copy keeps the stored path, which has already been rewritten, together with the
		// current texture position and the measured size.
		return new AssetTextureSource(this.context, this.assetPath,
				this.mTexturePositionX, this.mTexturePositionY, this.width,
				this.height, this.packed);
	}

	/**
	 * The stream is closed in finally whether or not decoding succeeds. On an IOException the
	 * error is logged and null is returned.
	 */
	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		Bitmap bitmap = null;
		InputStream in = null;

		try {
			final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = pBitmapConfig;
			in = this.context.getAssets().open(this.assetPath);
			if (this.packed) {
				SkipInputStream skipInputStream = new SkipInputStream(in);
				skipInputStream.skip(ScreenConfig.packedHeaderSize);
				bitmap = BitmapFactory.decodeStream(skipInputStream, null,
						decodeOptions);
			} else {
				bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
			}

		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap in AssetTextureSource. AssetPath: "
					+ this.assetPath, e);
		} finally {
			StreamUtils.close(in);
		}

		return bitmap;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.assetPath + ")";
	}
}
