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

	public ShadowedText(float pX, float pY, Font pFont, String pText,
			int bufferSize, HorizontalAlign pAlign, float sFactor,
			Scene pScene, int pLayer) {
		this.init(pX, pY, pFont, pText, bufferSize, pAlign, sFactor, sFactor,
				pScene, pLayer);
	}

	public ShadowedText(float pX, float pY, Font pFont, String pText,
			int bufferSize, HorizontalAlign pAlign, float sX, float sY,
			Scene pScene, int pLayer) {
		this.init(pX, pY, pFont, pText, bufferSize, pAlign, sX, sY,
				pScene, pLayer);
	}

	private void init(float pX, float pY, Font pFont, String pText,
			int bufferSize, HorizontalAlign pAlign, float sX, float sY,
			Scene pScene, int pLayer) {
		this.baseX = pX;
		this.baseY = pY;

		this.font = pFont;
		this.align = pAlign;
		this.offsetX = sX;
		this.offsetY = sY;
		this.scene = pScene;
		this.layer = pLayer;
		this.mainText = new AlignedText(this.baseX, this.baseY, this.font,
				pText, this.align, bufferSize);
		this.shadowText = new AlignedText(this.baseX + this.offsetX, this.baseY
				+ this.offsetY, this.font, pText, this.align, bufferSize);
		this.scene.getChild(this.layer).attachChild(this.shadowText);
		this.scene.getChild(this.layer).attachChild(this.mainText);

	}

	public final void applyBlend() {
		this.mainText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.shadowText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

	}

	public final void setScale(float f) {
		this.mainText.setScale(f);
		this.shadowText.setScale(f);
	}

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

	public final void setVisible(boolean v) {
		this.mainText.setVisible(v);
		this.shadowText.setVisible(v);
	}

	public final float getY() {
		return this.mainText.getY();
	}

	public final void setAlpha(float f) {
		this.mainText.setAlpha(f);
		this.shadowText.setAlpha(f);
	}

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

	public static double toDouble(Object p, double r) {
		double re = r;
		if (p != null) {
			try {
				String sb = p.toString();

				if (sb != "") {
					sb = sb.trim();
					re = Double.parseDouble(sb);
				}
			} catch (java.lang.Exception e) {
				ConsoleLog.printExceptionToError(e);
			}
		}
		return re;
	}

	public static float toFloat(Object p, float r) {
		float re = r;
		if (p != null) {
			try {
				String sb = p.toString();
				if (sb != "") {
					sb = sb.trim();
					re = Float.parseFloat(sb);
				}
			} catch (java.lang.Exception e) {
				ConsoleLog.printExceptionToError(e);
			}
		}
		return re;
	}

	public static int toInt(Object p, int r) {
		int re = r;
		try {
			if (p != null) {
				if (p instanceof Float) {
					re = (int) ((Float) p).floatValue();
				} else {
					String stri = p.toString();
					if (stri != "" && stri.length() != 0) {
						stri = stri.trim();
						re = Integer.parseInt(stri);
					}

				}
			}
		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
		}
		return re;
	}

	public static long toLong(Object p, long r) {
		long re = r;
		try {
			if (p != null) {
				String s = p.toString();
				if (s != "") {
					int i = s.indexOf(".");
					if (i != -1) {
						s = s.substring(0, i);
					}
					s = s.trim();
					re = Long.parseLong(s);
				}
			}
		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
		}
		return re;
	}

	public static StringMap parseKeyValues(String values, String expr,
			String blankSpace, boolean crypted) {
		StringMap token = new StringMap();
		if (values == null || values == "" || values.length() == 0) {
			return token;
		}

		String[] tmp = values.split(blankSpace);

		for (int i = 0; i < tmp.length; i++) {

			String[] tmpa = tmp[i].split(expr);

			if (tmpa.length < 2) {
				Log2.logError("Error: split length <2");
			} else {
				token.putCharSqeuence(tmpa[0], tmpa[1]);
			}
		}
		return token;
	}

	public static String getAndroidId(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String toStringOr(Object p, String r) {
		String s = r;
		if (p != null) {
			try {
				s = String.valueOf(p);
			} catch (java.lang.Exception e) {
				ConsoleLog.printExceptionToError(e);
			}
		}
		return s;
	}

	public static String padZero(String pre, int padSize) {
		String ret = null;
		if (pre != null) {
			StringBuilder sbb = new StringBuilder(pre);

			// pads to a fixed width of two characters
			if (2 > pre.length()) {
				int a = 2 - pre.length();
				int r = 0;
				while (r < a) {
					sbb.insert(0, "0");
					r++;
				}
			}

			ret = sbb.toString();
		}
		return ret;

	}

	public static String formatDate(Date date) {
		if (date == null) {
			return "";
		}
		// yyyy-MM-dd HH:mm:ss.SSS
		SimpleDateFormat dataformatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");
		return dataformatter.format(date);
	}

	public static Date parseDate(String date) {

		Date d;
		try {
			if (date != null && date != "") {
				date = date.trim();
				String patron = "";
				if (date.matches("[0-9]{1,}-[0-9]{1,2}-[0-9]{1,2} [0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}.[0-9]{3}")) {
					patron = "yyyy-MM-dd HH:mm:ss.SSS";
				} else if (date
						.matches("[0-9]{1,}-[0-9]{1,2}-[0-9]{1,2} [0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
					patron = "yyyy-MM-dd HH:mm:ss";
				} else if (date.matches("[0-9]{1,}-[0-9]{1,2}-[0-9]{1,2}")) {
					patron = "yyyy-MM-dd";
				} else if (date
						.matches("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}.[0-9]{3}")) {
					patron = "HH:mm:ss.SSS";
				} else if (date.matches("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
					patron = "HH:mm:ss";
				} else {
					patron = "yyyy-MM-dd HH:mm:ss.SSS";
				}
				SimpleDateFormat dataformatter = new SimpleDateFormat(patron);
				d = dataformatter.parse(date);
			} else {
				d = new Date(0);
			}
		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
			d = new Date(0);
		}
		return d;
	}

	public static void setFieldValue(Object clazz, String key, Object value) {
		try {
			Field[] f = clazz.getClass().getDeclaredFields();
			Field field = null;
			for (int i = 0; i < f.length; i++) {
				if (f[i].getName().equals(key)) {
					field = f[i];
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
						field.setInt(clazz, toInt(value, 0));
					} else if (field.getType() == long.class) {
						field.setLong(clazz, toLong(value, 0));
					} else if (field.getType() == boolean.class) {
						field.setBoolean(clazz, toBoolean(value, false));
					} else if (field.getType() == float.class) {
						field.setFloat(clazz, toFloat(value, 0));
					} else if (field.getType() == double.class) {
						field.setDouble(clazz, toDouble(value, 0));
					} else if (field.getType() == String.class) {
						field.set(clazz, toStringOr(value, ""));
					} else {
						field.set(clazz, toStringOr(value, ""));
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

	public static void centerShape(Shape shape, float x, float y) {
		shape.setPosition(x - shape.getWidthScaled() / 2, y
				- shape.getHeightScaled() / 2);
	}

	public static void setShapeVisible(Shape shape, boolean visible) {
		shape.setVisible(visible);
		shape.setIsIgnoreTouchArea(!visible);
	}

	public static boolean toBoolean(Object p, boolean v) {
		boolean r = v;
		try {
			if (p != null) {
				String s = String.valueOf(p);
				if (s != "") {
					s = s.trim();
					if (s.toLowerCase().equals("true")) {
						r = true;
					} else if (s.toLowerCase().equals("1")) {
						r = true;
					} else if (s.toLowerCase().equals("false") || s.equals("0")) {
						r = false;
					}
				}
			}

		} catch (java.lang.Exception e) {
			ConsoleLog.printExceptionToError(e);
		}
		return r;
	}

	public static Object getFieldValue(Object instance, String key) {
		Object fieldValue = null;

		try {
			Field[] f = instance.getClass().getDeclaredFields();
			Field field = null;
			for (int i = 0; i < f.length; i++) {
				if (f[i].getName().equals(key)) {
					field = f[i];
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
