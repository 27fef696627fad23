package com.syrezo.ppg.util;

import java.util.Vector;

/**
 * Base64 encoder.
 */
public final class Base64Encoder {

	// Mapping table from 6-bit nibbles to Base64 characters.
	private static final char[] map1 = new char[64];
	static {
		int i = 0;
		for (char c = 'A'; c <= 'Z'; c++)
			map1[i++] = c;
		for (char c = 'a'; c <= 'z'; c++)
			map1[i++] = c;
		for (char c = '0'; c <= '9'; c++)
			map1[i++] = c;
		map1[i++] = '+';
		map1[i++] = '/';
	}

	private static Vector pendingItems = new Vector();

	/**
	 * Encodes a byte array into Base64 format. A blank is inserted after
	 * every 15 groups of four characters.
	 * 
	 * @param in
	 *            a byte array containing binary data
	 * @return A String containing Base64 character data
	 */

	public static String encode(byte in[]) {
		// An empty array gives an empty string.
		int iLen = in.length;
		// The output is about 4/3 of the input plus one blank per 60 characters, so 1.5x is
		// enough, e.g. 30 bytes give 40 characters against a capacity of 45.
		StringBuffer b = new StringBuffer(iLen * 3 / 2);
		int ip = 0;
		int wrapIndex = 0;
		int i0;
		int i1;
		int i2;
		int o0;
		int o1;
		int o2;
		int o3;
		// Backbone: in --> out
		while (ip <= iLen - 3) {
			// & 0xff turns signed bytes into 0–255 before shifting.
			i0 = in[ip++] & 0xff;
			i1 = in[ip++] & 0xff;
			i2 = in[ip++] & 0xff;
			o0 = i0 >>> 2;
			o1 = ((i0 & 3) << 4) | (i1 >>> 4);
			o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
			o3 = i2 & 0x3F;
			b.append(map1[o0]);
			b.append(map1[o1]);
			b.append(map1[o2]);
			b.append(map1[o3]);
			// 每15组插入一个空格
			wrapIndex++;
			// The blank comes after every 15th group, including the last one, e.g. 45 bytes give
			// 60 characters and then a trailing blank.
			if (wrapIndex >= 15) {
				wrapIndex = 0;
				b.append(" ");
			}
		}

		// worry about leftovers: 1 or 2
		if (ip == iLen - 2) {
			// Two bytes left: their 16 bits fill three characters, the last padded with zero bits,
			// then one '='.
			i0 = in[ip++] & 0xff;
			i1 = in[ip++] & 0xff;
			o0 = i0 >>> 2;
			o1 = ((i0 & 3) << 4) | (i1 >>> 4);
			o2 = (i1 & 0xf) << 2;
			b.append(map1[o0]);
			b.append(map1[o1]);
			b.append(map1[o2]);
			b.append("=");
		} else if (ip == iLen - 1) {
			// One byte left: two characters, then "==".
			i0 = in[ip++] & 0xff;
			o0 = i0 >>> 2;
			o1 = (i0 & 3) << 4;
			b.append(map1[o0]);
			b.append(map1[o1]);
			b.append("==");
		}
		return b.toString();
	}
}
