// Stand-in for AndEngine GLES1 (org.anddev.andengine): the engine's font manager; fonts need no loading here.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFonts(final Font... pFonts) {
	}
}
