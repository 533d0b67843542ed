/*
 * Holds relative image paths for four game backgrounds, which are JPEG files, and eight how-to
 * pages, which are PNG files.
 */
package com.evdeno.PunchMouse.MainGame;

// 图片资源路径
public final class ImagePaths {
	public static String backgroundA03 = "MainGame/Background/BackgroundA03.jpg";
	public static String backgroundB01 = "MainGame/Background/BackgroundB01.jpg";
	public static String backgroundD01 = "MainGame/Background/BackgroundD01.jpg";
	public static String backgroundE01 = "MainGame/Background/BackgroundE01.jpg";

	/**
	 * The how-to images are numbered 01 to 08 and share one folder.
	 */
	public static String howTo01 = "HowTo/HowTo01.png";
	public static String howTo02 = "HowTo/HowTo02.png";
	public static String howTo03 = "HowTo/HowTo03.png";
	public static String howTo04 = "HowTo/HowTo04.png";
	public static String howTo05 = "HowTo/HowTo05.png";
	public static String howTo06 = "HowTo/HowTo06.png";
	public static String howTo07 = "HowTo/HowTo07.png";
	public static String howTo08 = "HowTo/HowTo08.png";
}
