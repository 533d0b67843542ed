package com.evdeno.PunchMouse;

// 菜单图片资源id; the "a" ones are tiled sheets
public enum TextureKey {
	/**
	 * Each name is both the image's file name and its cache key, so renaming a constant changes
	 * which file is loaded.
	 */
	Background, aPunch, Title, aMouseA, Close, aMouseB, aMouseC, ButtonPlay, ButtonHelp, ButtonMoreGames, SoundOn, MusicOn, VibrateOn, Off
}
