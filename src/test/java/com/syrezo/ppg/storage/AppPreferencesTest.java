/*
 * Robolectric tests for the AppPreferences singleton. setUp clears it before each test so every
 * test starts from the defaults. One test checks that the upload counter adds up and is floored at
 * zero. The other checks that the one-shot flags, the login state and the user id flip when set
 * and return to their defaults after clear.
 */
package com.syrezo.ppg.storage;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
	private AppPreferences prefs;

	@Before
	public void setUp() {
		// a process-wide singleton: start every test from an empty file
		prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		prefs.clear();
	}

	@Test
	public void uploadCountAddsAndNeverGoesBelowZero() {
		assertEquals(0, prefs.getCount());
		prefs.addCount(2);
		prefs.addCount(3);
		assertEquals(5, prefs.getCount());
		prefs.addCount(-1);
		assertEquals(4, prefs.getCount());
		// 4 + (-8) would be -4, but the stored count stops at 0 instead of going negative.
		prefs.addCount(-8);
		assertEquals(0, prefs.getCount());
		prefs.setCount(6);
		assertEquals(6, prefs.getCount());
		// setCount applies the same floor as addCount, so -3 is stored as 0.
		prefs.setCount(-3);
		assertEquals(0, prefs.getCount());
	}

	@Test
	public void onceFlagsFlipAndClearBringsThemBack() {
		assertTrue(prefs.isFirstRun());
		assertTrue(prefs.isFirstUpload());
		assertTrue(prefs.isShowGuide());
		assertFalse(prefs.isLoginState());
		// An unset random value reads back as -1.
		assertEquals(-1, prefs.getRandom());
		prefs.markFirstRunDone();
		prefs.markFirstUploadDone();
		prefs.hideGuide();
		prefs.setLoginState(true);
		prefs.setUserUid("7");
		assertFalse(prefs.isFirstRun());
		assertFalse(prefs.isFirstUpload());
		assertFalse(prefs.isShowGuide());
		assertTrue(prefs.isLoginState());
		// clear drops every key, so the flags read their defaults again and the uid set to "7" is
		// gone.
		prefs.clear();
		assertTrue(prefs.isFirstRun());
		assertFalse(prefs.isLoginState());
		assertEquals("", prefs.getUserUid());
	}
}
