// Stand-in for AndEngine GLES1 (org.anddev.andengine): a text shape whose width is measured with its font; nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Shape {
	private final Font mFont;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
		// The height stays 0 in this stub; AndEngine sizes text height from the font's line
		// height.
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.updateText(pText);
		this.mRotationCenterX = this.mWidth / 2;
		this.mScaleCenterX = this.mWidth / 2;
	}

	public String getText() {
		return this.mText;
	}

	/** Keeps the text; the width becomes that of the text. */
	public void setText(final String pText) {
		this.updateText(pText);
	}

	private void updateText(final String pText) {
		this.mText = pText;
		this.mWidth = this.mFont.getStringWidth(pText);
	}
}
