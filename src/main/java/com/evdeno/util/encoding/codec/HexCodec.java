/*
 * Converts bytes to lowercase hexadecimal text, two digits per byte with the high half first, and
 * back.
 */
package com.evdeno.util.encoding.codec;

public final class HexCodec {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	public static String encode(byte[] bytes) {
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The mask drops the sign bits a negative byte carries into the shift: 0xAB gives 'a'
			// then 'b'.
			out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
			out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
		}
		return new String(out);
	}

	public static byte[] decode(String hex) {
		// An odd length leaves the last character unread.
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int high = Character.digit(hex.charAt(2 * i), 16);
			int low = Character.digit(hex.charAt(2 * i + 1), 16);
			out[i] = (byte) ((high << 4) | low);
		}
		return out;
	}
}
