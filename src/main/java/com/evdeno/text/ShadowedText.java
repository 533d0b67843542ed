/*
 * Draws a label as two aligned texts, a main one and a copy shifted by a shadow offset, both
 * attached to one scene layer. Position, text, scale, alpha, visibility and blending are forwarded
 * to both, so they stay in step. The class also carries static helpers used elsewhere: lenient
 * conversion of objects to numbers, booleans, strings and dates, key/value parsing, reflective
 * field access by name, shape placement, and AES encryption keyed by an MD5 digest. The conversion
 * helpers never throw on bad input; they log the exception and return the caller's default.
 */
package com.evdeno.text;

import android.content.Context;
import android.provider.Settings;

import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.util2.ConsoleLog;
import com.evdeno.util2.Log2;
import com.evdeno.util2.StringMap;
import com.evdeno.util.encoding.codec.HexCodec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

@Deprecated
public class ShadowedText {

	public ShadowedText() {

	}

	/**
	 * One offset value is used for both axes, so the shadow sits diagonally below and to the right
	 * when the offset is positive.
	 */
	public ShadowedText(float pX, float pY, Font pFont, String pText,
			int bufferSize, HorizontalAlign pAlign, float shadowOffset,
			Scene pScene, int pLayer) {
		this.init(pX, pY, pFont, pText, bufferSize, pAlign, shadowOffset, shadowOffset,
				pScene, pLayer);
	}

	public ShadowedText(float pX, float pY, Font pFont, String pText,
			int bufferSize, HorizontalAlign pAlign, float shadowOffsetX, float shadowOffsetY,
			Scene pScene, int pLayer) {
		this.init(pX, pY, pFont, pText, bufferSize, pAlign, shadowOffsetX, shadowOffsetY,
				pScene, pLayer);
	}

	/**
	 * The scene must already have a child at index pLayer, because both texts are attached to it
	 * here.
	 */
	private void init(float pX, float pY, Font pFont, String pText,
			int bufferSize, HorizontalAlign pAlign, float shadowOffsetX, float shadowOffsetY,
			Scene pScene, int pLayer) {
		this.baseX = pX;
		this.baseY = pY;

		this.font = pFont;
		this.align = pAlign;
		this.offsetX = shadowOffsetX;
		this.offsetY = shadowOffsetY;
		this.scene = pScene;
		this.layer = pLayer;
		this.mainText = new AlignedText(this.baseX, this.baseY, this.font,
				pText, this.align, bufferSize);
		this.shadowText = new AlignedText(this.baseX + this.offsetX, this.baseY
				+ this.offsetY, this.font, pText, this.align, bufferSize);
		// The shadow is attached before the main text, so it comes first in the layer's draw order
		// and the main text is drawn over it.
		this.scene.getChild(this.layer).attachChild(this.shadowText);
		this.scene.getChild(this.layer).attachChild(this.mainText);

	}

	public final void applyBlend() {
		this.mainText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.shadowText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

	}

	public final void setScale(float scale) {
		this.mainText.setScale(scale);
		this.shadowText.setScale(scale);
	}

	/**
	 * The shadow keeps its fixed offset from the main text. For example, with offset 2,
	 * setPosition(10, 20) puts the shadow at (12, 22).
	 */
	public final void setPosition(float pX, float pY) {
		this.baseX = pX;
		this.baseY = pY;
		this.mainText.setPosition(this.baseX, this.baseY);
		this.shadowText.setPosition(this.baseX + this.offsetX, this.baseY
				+ this.offsetY);
	}

	public final void setColors(int mainColor, int shadowColor) {
		MusicHelper.setEntityColor(this.mainText, mainColor);
		MusicHelper.setEntityColor(this.shadowText, shadowColor);
	}

	public final void setText(String text) {
		this.mainText.setText(text);
		this.shadowText.setText(text);
	}

	public final void setVisible(boolean visible) {
		this.mainText.setVisible(visible);
		this.shadowText.setVisible(visible);
	}

	/**
	 * Only the main text's y is reported. Alignment never shifts y, so this equals the last base
	 * y.
	 */
	public final float getY() {
		return this.mainText.getY();
	}

	public final void setAlpha(float alpha) {
		this.mainText.setAlpha(alpha);
		this.shadowText.setAlpha(alpha);
	}

	/**
	 * Both texts get their scale centre at their local origin. The two arguments are not read.
	 */
	public final void setScaleCenterZero(float f, float f1) {
		this.mainText.setScaleCenter(0.0f, 0.0f);
		this.shadowText.setScaleCenter(0.0f, 0.0f);
	}

	private AlignedText mainText;
	private AlignedText shadowText;
	private float baseX;
	private float baseY;
	private Font font;
	private HorizontalAlign align;
	private float offsetX;
	private float offsetY;
	private Scene scene;
	private int layer;

	/**
	 * Trims the value's string form before parsing. For example, " 3.5 " gives 3.5, while null or
	 * "abc" gives the default.
	 */
	public static double toDouble(Object value, double defaultValue) {
		double result = defaultValue;
		if (value != null) {
			try {
				String text = value.toString();

				if (text != "") {
					text = text.trim();
					result = Double.parseDouble(text);
				}
			} catch (java.lang.Exception e) {
				ConsoleLog.printExceptionToError(e);
			}
		}
		return result;
	}

	public static float toFloat(Object value, float defaultValue) {
		float result = defaultValue;
		if (value != null) {
			try {
				String text = value.toString();
				if (text != "") {
					text = text.trim();
					result = Float.parseFloat(text);
				}
			} catch (java.lang.Exception e) {
				ConsoleLog.printExceptionToError(e);
			}
		}
		return result;
	}

	/**
	 * A Float is truncated toward zero, so 2.9f gives 2. Any other type goes through toString and
	 * Integer.parseInt, so "2.5" or a Double fails to parse and yields the default.
	 */
	public static int toInt(Object value, int defaultValue) {
		int result = defaultValue;
		try {
			if (value != null) {
				if (value instanceof Float) {
					result = (int) ((Float) value).floatValue();
				} else {
					String text = value.toString();
					if (text != "" && text.length() != 0) {
						text = text.trim();
						result = Integer.parseInt(text);
					}

				}
			}
		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
		}
		return result;
	}

	/**
	 * The string is cut at the first '.' before parsing, so "12.9" gives 12 and "-0.5" gives 0. A
	 * value such as ".5" leaves nothing to parse and returns the default.
	 */
	public static long toLong(Object value, long defaultValue) {
		long result = defaultValue;
		try {
			if (value != null) {
				String text = value.toString();
				if (text != "") {
					int i = text.indexOf(".");
					if (i != -1) {
						text = text.substring(0, i);
					}
					text = text.trim();
					result = Long.parseLong(text);
				}
			}
		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
		}
		return result;
	}

	/**
	 * Both separators are regular expressions, because String.split is used, so characters like
	 * '|' or '.' must be escaped. For example, "a=1;b=2" with "=" and ";" yields a→1 and b→2.
	 * Pairs without a separator are logged and skipped, and for "a=1=2" only the first value "1"
	 * is kept.
	 */
	public static StringMap parseKeyValues(String values, String keyValueSeparator,
			String pairSeparator, boolean crypted) {
		StringMap keyValues = new StringMap();
		if (values == null || values == "" || values.length() == 0) {
			return keyValues;
		}

		String[] pairs = values.split(pairSeparator);

		for (int i = 0; i < pairs.length; i++) {

			String[] keyAndValue = pairs[i].split(keyValueSeparator);

			if (keyAndValue.length < 2) {
				Log2.logError("Error: split length <2");
			} else {
				keyValues.putCharSequence(keyAndValue[0], keyAndValue[1]);
			}
		}
		return keyValues;
	}

	/**
	 * Reads the platform's per-device ANDROID_ID setting through the context's content resolver.
	 */
	public static String getAndroidId(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Null gives the default; any other value gives its String.valueOf form.
	 */
	public static String toStringOr(Object value, String defaultValue) {
		String result = defaultValue;
		if (value != null) {
			try {
				result = String.valueOf(value);
			} catch (java.lang.Exception e) {
				ConsoleLog.printExceptionToError(e);
			}
		}
		return result;
	}

	/**
	 * Left-pads with '0' up to two characters: "7" gives "07", while "123" is returned as is. A
	 * null text gives null.
	 */
	public static String padZero(String text, int padSize) {
		String ret = null;
		if (text != null) {
			StringBuilder padded = new StringBuilder(text);

			// pads to a fixed width of two characters
			if (2 > text.length()) {
				int missing = 2 - text.length();
				int count = 0;
				while (count < missing) {
					padded.insert(0, "0");
					count++;
				}
			}

			ret = padded.toString();
		}
		return ret;

	}

	/**
	 * A new formatter is built on each call because SimpleDateFormat instances are not
	 * thread-safe. Null gives an empty string.
	 */
	public static String formatDate(Date date) {
		if (date == null) {
			return "";
		}
		// yyyy-MM-dd HH:mm:ss.SSS
		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");
		return dateFormatter.format(date);
	}

	/**
	 * The format is chosen from the input's shape: date and time with milliseconds, date and time,
	 * date only, or time with or without milliseconds. Any other shape falls back to the full
	 * pattern. Null, empty or unparsable input returns Date(0). In the regexes the '.' matches any
	 * character.
	 */
	public static Date parseDate(String date) {

		Date d;
		try {
			if (date != null && date != "") {
				date = date.trim();
				String pattern = "";
				if (date.matches("[0-9]{1,}-[0-9]{1,2}-[0-9]{1,2} [0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}.[0-9]{3}")) {
					pattern = "yyyy-MM-dd HH:mm:ss.SSS";
				} else if (date
						.matches("[0-9]{1,}-[0-9]{1,2}-[0-9]{1,2} [0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
					pattern = "yyyy-MM-dd HH:mm:ss";
				} else if (date.matches("[0-9]{1,}-[0-9]{1,2}-[0-9]{1,2}")) {
					pattern = "yyyy-MM-dd";
				} else if (date
						.matches("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}.[0-9]{3}")) {
					pattern = "HH:mm:ss.SSS";
				} else if (date.matches("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
					pattern = "HH:mm:ss";
				} else {
					pattern = "yyyy-MM-dd HH:mm:ss.SSS";
				}
				SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern);
				d = dateFormatter.parse(date);
			} else {
				d = new Date(0);
			}
		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
			d = new Date(0);
		}
		return d;
	}

	/**
	 * The field is looked up among those declared on the instance's own class only, not inherited
	 * ones. Private, protected and final fields are left untouched. Primitive fields get the value
	 * converted with a zero or false default, and every other type receives its string form. Any
	 * reflection failure, such as an inaccessible field or a type that cannot hold a String, is
	 * only logged.
	 */
	public static void setFieldValue(Object instance, String key, Object value) {
		try {
			Field[] fields = instance.getClass().getDeclaredFields();
			Field field = null;
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getName().equals(key)) {
					field = fields[i];
					break;
				}
			}
			if (field != null) {
				int modifiers = field.getModifiers();
				if (Modifier.isPrivate(modifiers) || Modifier.isProtected(modifiers)
						|| Modifier.isFinal(modifiers)) {

					return;
				} else {
					if (field.getType() == int.class) {
						field.setInt(instance, toInt(value, 0));
					} else if (field.getType() == long.class) {
						field.setLong(instance, toLong(value, 0));
					} else if (field.getType() == boolean.class) {
						field.setBoolean(instance, toBoolean(value, false));
					} else if (field.getType() == float.class) {
						field.setFloat(instance, toFloat(value, 0));
					} else if (field.getType() == double.class) {
						field.setDouble(instance, toDouble(value, 0));
					} else if (field.getType() == String.class) {
						field.set(instance, toStringOr(value, ""));
					} else {
						field.set(instance, toStringOr(value, ""));
					}
				}
			}
		} catch (Exception e) {
			ConsoleLog.printException(e);
		}
	}

	public static void setStandardBlend(Shape shape) {
		shape.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Uses the scaled size, so a 40-by-20 shape centred at (100, 50) is placed at (80, 40).
	 */
	public static void centerShape(Shape shape, float x, float y) {
		shape.setPosition(x - shape.getWidthScaled() / 2, y
				- shape.getHeightScaled() / 2);
	}

	/**
	 * A hidden shape also stops taking touches, and a shown one takes them again.
	 */
	public static void setShapeVisible(Shape shape, boolean visible) {
		shape.setVisible(visible);
		shape.setIsIgnoreTouchArea(!visible);
	}

	/**
	 * Accepts "true" or "1" as true and "false" or "0" as false, ignoring case and surrounding
	 * spaces. Anything else, such as "yes", keeps the default.
	 */
	public static boolean toBoolean(Object value, boolean defaultValue) {
		boolean result = defaultValue;
		try {
			if (value != null) {
				String text = String.valueOf(value);
				if (text != "") {
					text = text.trim();
					if (text.toLowerCase().equals("true")) {
						result = true;
					} else if (text.toLowerCase().equals("1")) {
						result = true;
					} else if (text.toLowerCase().equals("false") || text.equals("0")) {
						result = false;
					}
				}
			}

		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
		}
		return result;
	}

	/**
	 * Applies the same lookup and modifier rules as setFieldValue. Primitive values come back
	 * boxed. The result is null when the field is missing, private, protected or final, or when
	 * reflection fails.
	 */
	public static Object getFieldValue(Object instance, String key) {
		Object fieldValue = null;

		try {
			Field[] fields = instance.getClass().getDeclaredFields();
			Field field = null;
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getName().equals(key)) {
					field = fields[i];
					break;
				}
			}

			if (field != null) {
				int modifiers = field.getModifiers();
				if (Modifier.isPrivate(modifiers) || Modifier.isProtected(modifiers)
						|| Modifier.isFinal(modifiers)) {
					return fieldValue;
				} else {
					if (field.getType() == int.class) {
						fieldValue = field.getInt(instance);
					} else if (field.getType() == long.class) {
						fieldValue = field.getLong(instance);
					} else if (field.getType() == boolean.class) {
						fieldValue = field.getBoolean(instance);
					} else if (field.getType() == float.class) {
						fieldValue = field.getFloat(instance);
					} else if (field.getType() == double.class) {
						fieldValue = field.getDouble(instance);
					} else {
						fieldValue = field.get(instance);
					}
				}
			}
		} catch (Exception e) {
			ConsoleLog.printException(e);
		}
		return fieldValue;
	}

	/**
	 * Produces the 16-byte MD5 digest of the key's UTF-8 bytes, which serves as a 128-bit AES key.
	 * A null key is hashed like an empty string, and the result is null if hashing fails.
	 */
	private static byte[] md5(String key) {
		byte[] r = null;
		try {
			if (key == null) {
				key = "";
			}
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(key.getBytes("UTF-8"));
			r = md.digest();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Encrypts the UTF-8 message with the MD5-derived key and returns it hex-encoded. Any failure,
	 * including a null message or a null key digest, returns "".
	 */
	public static String encryptAes(String key, String message) {
		String r = "";
		try {
			SecretKeySpec skc = new SecretKeySpec(md5(key), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(1, skc);
			r = HexCodec.encode(cipher.doFinal(message.getBytes("UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
			r = "";
		}
		return r;
	}

	/**
	 * Reverses encryptAes: it hex-decodes, decrypts with the MD5-derived key and reads the bytes
	 * as UTF-8. A wrong key, bad hex or any other failure returns "".
	 */
	public static String decryptAes(String key, String cipherMessage) {
		String r = "";
		try {
			SecretKeySpec skc = new SecretKeySpec(md5(key), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(2, skc);
			byte[] bb = cipher.doFinal(HexCodec.decode(cipherMessage));
			r = new String(bb, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			r = "";
		}
		return r;
	}

}
