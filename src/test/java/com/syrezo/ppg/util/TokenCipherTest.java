/*
 * Checks the login token's parts against fixed answers: Rc4Cipher against known RC4 vectors,
 * Base64Encoder against the JDK encoder plus its space breaks, and SyrezoApp.generateToken by
 * undoing both. RC4 output is text XOR keystream, so xor with a same-key keystream of equal length
 * recovers the text.
 */
package com.syrezo.ppg.util;

import static org.junit.Assert.*;

import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.storage.AppPreferences;

import java.util.Base64;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login token: RC4 over "uid-millis" with the app key, then Base64. */
@RunWith(RobolectricTestRunner.class)
public class TokenCipherTest {

	private static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02X", x));
		return s.toString();
	}

	@Test
	public void rc4MatchesKnownVectorsAndDecryptsWithSameKey() {
		assertEquals("BBF316E8D940AF0AD3", hex(new Rc4Cipher("Plaintext", "Key").output));
		assertEquals("1021BF0420", hex(new Rc4Cipher("pedia", "Wiki").output));
		assertEquals("459448701A190F4FA514250A38D4", hex(new Rc4Cipher("Attack at dawn", "Secret").output));

		// The keystream depends only on key and length, so one taken from any 16-character text
		// under the same key undoes this output.
		byte[] enc = new Rc4Cipher("42-1700000000000", "YOUR_TOKEN_KEY").output;
		byte[] ks = new Rc4Cipher("0000000000000000", "YOUR_TOKEN_KEY").keystream;
		assertEquals("42-1700000000000", new String(xor(enc, ks)));
		assertNull(new Rc4Cipher("text", "").output);
	}

	private static byte[] xor(byte[] a, byte[] ks) {
		byte[] r = new byte[a.length];
		for (int i = 0; i < a.length; i++)
			r[i] = (byte) (a[i] ^ ks[i]);
		return r;
	}

	@Test
	public void base64AgreesWithJdkAndBreaksEvery60Chars() {
		Random rnd = new Random(7);
		// Up to 44 bytes no break appears, although 44 bytes already pad out to exactly 60
		// characters.
		for (int n = 0; n < 45; n++) {
			byte[] b = new byte[n];
			rnd.nextBytes(b);
			assertEquals("length " + n, Base64.getEncoder().encodeToString(b), Base64Encoder.encode(b));
		}
		byte[] b = new byte[50];
		rnd.nextBytes(b);
		String std = Base64.getEncoder().encodeToString(b);
		assertEquals(std.substring(0, 60) + " " + std.substring(60), Base64Encoder.encode(b));
		// A break follows each full 45-byte block even at the end: 45 bytes give 60 characters,
		// then a space.
		assertEquals(Base64.getEncoder().encodeToString(new byte[45]) + " ", Base64Encoder.encode(new byte[45]));
	}

	@Test
	public void generateTokenCarriesUidAndTime() {
		AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		prefs.clear();
		assertEquals("", SyrezoApp.generateToken());

		prefs.setUserUid("4711");
		long before = System.currentTimeMillis();
		String token = SyrezoApp.generateToken();
		long after = System.currentTimeMillis();
		// Spaces are the encoder's breaks and must go before the JDK decoder sees the text.
		byte[] enc = Base64.getDecoder().decode(token.replace(" ", ""));
		// A string of enc.length '0' characters, so the keystream is exactly as long as the cipher
		// text.
		byte[] ks = new Rc4Cipher(new String(new char[enc.length]).replace('\0', '0'), "YOUR_TOKEN_KEY").keystream;
		String plain = new String(xor(enc, ks));
		assertTrue(plain, plain.startsWith("4711-"));
		long t = Long.parseLong(plain.substring(5));
		assertTrue(t >= before && t <= after);
		prefs.clear();
	}
}
