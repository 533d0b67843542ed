// Stand-in for AndEngine GLES1 (org.anddev.andengine): a font that measures text with android.graphics.Paint; no glyphs are rendered.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final float mSize;
	private final Paint mPaint = new Paint();

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
	}

	/** The width of the text in pixels, rounded up. */
	public int getStringWidth(final String pText) {
		return (int) Math.ceil(this.mPaint.measureText(pText));
	}

	/** The height of one line (ascent to descent), or the font size when the metrics are empty. */
	public int getLineHeight() {
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		final int lineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
		return lineHeight > 0 ? lineHeight : (int) Math.ceil(this.mSize);
	}
}
