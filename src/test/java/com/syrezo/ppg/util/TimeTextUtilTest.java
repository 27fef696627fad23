/*
 * Robolectric tests for TimeUtil's relative-time labels and TextUtil's display width and blank
 * checks. Expected labels are built from the same string resources the code uses, so the tests do
 * not depend on locale text.
 */
package com.syrezo.ppg.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.syrezo.ppg.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeTextUtilTest {
	private final Context c = RuntimeEnvironment.getApplication();

	private String s(int id) {
		return c.getString(id);
	}

	/**
	 * Formats the moment ms milliseconds before now; a negative ms is a future time.
	 */
	private String ago(long ms) {
		return TimeUtil.formatRelativeTime(c, System.currentTimeMillis() - ms);
	}

	@Test
	public void durationLabelsUseLargestWholeUnitAndOtherYearsShowTheDate() {
		// 45.5 s shows as 45, so the count is the whole number of the largest unit.
		assertEquals("45" + s(R.string.seconds_ago), ago(45500));
		assertEquals("5" + s(R.string.minutes_ago), ago(5 * 60000 + 1000));
		assertEquals("3" + s(R.string.hours_ago), ago(3 * 3600000 + 1000));
		// A time in the future is labelled "current".
		assertEquals(s(R.string.current), ago(-60000));
		// within this year a span of days or weeks is counted, in another year the date is shown
		Calendar from = Calendar.getInstance();
		from.add(Calendar.DAY_OF_MONTH, -15);
		boolean sameYear = from.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
		// 15 days is 2 whole weeks; if that span crosses into last year, the date is shown
		// instead.
		assertEquals(sameYear ? "2" + s(R.string.weeks_ago) : date, ago(15 * 86400000L));
		Calendar old = Calendar.getInstance();
		old.add(Calendar.YEAR, -1);
		// A time a full year back is always shown as yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(old.getTime()),
				TimeUtil.formatRelativeTime(c, old.getTimeInMillis()));
	}

	@Test
	public void displayWidthCountsCjkAsFullWidth() {
		assertEquals(0, TextUtil.getDisplayWidth(""));
		assertEquals(1, TextUtil.getDisplayWidth("ab"));
		// Latin letters count as halves and the total rounds up: "abc" is 1.5, giving 2.
		assertEquals(2, TextUtil.getDisplayWidth("abc"));
		assertEquals(2, TextUtil.getDisplayWidth("中a"));
		// CJK characters and the full-width comma count 1 each.
		assertEquals(3, TextUtil.getDisplayWidth("中文，"));
		// Curly quotes count as full width.
		assertEquals(2, TextUtil.getDisplayWidth("“”"));
	}

	@Test
	public void blankText() {
		// The literal "null" counts as blank, even with surrounding spaces.
		for (String s : new String[]{null, "", "  ", "null", " null "})
			assertTrue(s, TextUtil.isBlankText(s));
		// Text only containing "null", such as "nullx", and "0" are not blank.
		for (String s : new String[]{"a", " x ", "nullx", "0"})
			assertFalse(s, TextUtil.isBlankText(s));
	}
}
