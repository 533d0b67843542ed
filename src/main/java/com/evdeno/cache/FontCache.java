/*
 * Maps string keys to AndEngine Font objects in a Hashtable: putFont stores or replaces a font,
 * and getFont logs and throws IllegalArgumentException when no font is stored under the key.
 */
package com.evdeno.cache;

import android.util.Log;

import java.util.Hashtable;

import org.anddev.andengine.opengl.font.Font;

public final class FontCache
{
	private Hashtable fonts;
	
	public FontCache()
	{
		fonts = new Hashtable();
	}
	
	public final Font getFont(String key)
	{
		Font font = (Font)fonts.get(key);
		if(font==null)
		{
			Log.e("Debug","font == null; key:"+key);
			throw new IllegalArgumentException("key:"+key);
		}
		
		return (Font)fonts.get(key);
	}
	
	public final void putFont(String key, Font font)
	{
		fonts.put(key,font);
	}
}
