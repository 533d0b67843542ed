/*
 * Keeps a changeable text pinned to an anchor point while its content or position changes. The
 * anchor is stored, and for right or centre alignment the drawn x is shifted away from it after
 * construction and after each setPosition or setText call.
 */
package com.evdeno.text;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Provides alignment behaviour.
 */
public final class AlignedText extends ChangeableText {
	private HorizontalAlign align;
	private float anchorX, anchorY;
	private Font font;
	private String text;
	/**
	 * The width last used by alignRight. The text is moved only when the width changes, which is
	 * why setPosition resets this value.
	 */
	private int lastStringWidth = 0;

	public AlignedText(float pX, float pY, Font pFont, String pText,
			HorizontalAlign pAlign, int pCharactersMax) {
		super(pX, pY, pFont, pText, pAlign, pCharactersMax);

		this.anchorX = pX;
		this.anchorY = pY;
		this.align = pAlign;
		this.font = pFont;
		this.text = pText;

		// initialize the correct alignment
		if (this.align == HorizontalAlign.RIGHT) {
			this.alignRight();
		} else if (this.align == HorizontalAlign.CENTER) {
			this.alignCenter();
		}
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		super.setPosition(pX, pY);
		this.anchorX = pX;
		this.anchorY = pY;
		// the text now stands at the raw x, so right alignment must place it again
		this.lastStringWidth = 0;

		if (this.align == HorizontalAlign.RIGHT) {
			this.alignRight();
		} else if (this.align == HorizontalAlign.CENTER) {
			this.alignCenter();
		}
	}

	@Override
	public void setText(String pText) {
		super.setText(pText);

		this.text = pText;

		if (this.align == HorizontalAlign.RIGHT) {
			this.alignRight();
		} else if (this.align == HorizontalAlign.CENTER) {
			this.alignCenter();
		}
	}

	/**
	 * Example: anchor x 100 and a 40-pixel string put the text at x 60, so it ends at the anchor.
	 */
	private void alignRight() {
		int stringWidth = this.font.getStringWidth(this.text);
		if (stringWidth != this.lastStringWidth) {
			super.setPosition(this.anchorX - stringWidth, this.anchorY);
			this.lastStringWidth = stringWidth;
		}
	}

	/**
	 * This writes the rotation centre and x straight from the current mWidth, so the text
	 * straddles the anchor. For example, width 60 at anchor 100 gives x 70.
	 */
	private void alignCenter() {
		mRotationCenterX = mWidth / 2;
		mX = this.anchorX - mRotationCenterX;
	}
}
