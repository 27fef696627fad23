package com.syrezo.ppg.util;

import android.content.Context;

import com.syrezo.ppg.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeUtil {

    /**
     * Calendar field 11 is HOUR_OF_DAY. Midnight is reported as 24, so the range is 1..24.
     */
    public static int getCurrentHourGmt8() {
        TimeZone localTimeZone = TimeZone.getTimeZone("GMT+8");
        Calendar localCalendar = Calendar.getInstance(localTimeZone);
        int j = localCalendar.get(11);
        if (j == 0)
            j = 24;
        return j;
    }

    /**
     * Dates in another year, or more than 3 calendar months back, are shown as "yyyy-MM-dd" in the
     * default time zone. Future months give a negative k, match no branch and also fall back to
     * the date. Within the same year, the day-of-month difference m picks between neighbouring
     * labels. Example: now June 10 and date March 12 gives k = 3, m = -2, so the two-month label
     * is used.
     */
    public static String formatRelativeTime(Context paramContext,
                                            long paramLong) {
        Date localDate1 = new Date();
        Date localDate2 = new Date(paramLong);
        String str = new SimpleDateFormat("yyyy-MM-dd").format(localDate2);
        if (localDate1.getYear() == localDate2.getYear()) {
            int k = localDate1.getMonth() - localDate2.getMonth();
            if (k <= 3) {
                int m = localDate1.getDate() - localDate2.getDate();
                if (k == 3)
                    if (m >= 0)
                        str = paramContext
                                .getString(R.string.beforethreemonth_afterthreeday);
                    else
                        str = paramContext
                                .getString(R.string.beforetwomonth_afterthreeday);
                if (k == 2)
                    if (m >= 0)
                        str = paramContext
                                .getString(R.string.beforetwomonth_afterthreeday);
                    else
                        str = paramContext
                                .getString(R.string.beforeonemonth_afterthreeday);
                if (k == 1)
                    if (m >= 0)
                        str = paramContext
                                .getString(R.string.beforeonemonth_afterthreeday);
                    else
                        str = formatDuration(paramContext, localDate1
                                .getTime() - paramLong);
                if (k == 0)
                    str = formatDuration(paramContext, localDate1.getTime()
                            - paramLong);
                return str;
            }
        }
        return str;
    }

    /**
     * Uses the largest non-zero whole unit. Negative spans, i.e. future times, read as current.
     * Seven days or more are shown in weeks, e.g. 15 days gives "2" plus weeks_ago.
     */
    private static String formatDuration(Context paramContext, long paramLong) {
        if (paramLong < 0L)
            return paramContext.getString(R.string.current);
        long l = paramLong / 86400000L;
        if (l >= 7L)
            return String.valueOf(l / 7L) + paramContext.getString(R.string.weeks_ago);
        if (l > 0L)
            return String.valueOf(l) + paramContext.getString(R.string.days_ago);
        l = paramLong / 3600000L;
        if (l > 0L)
            return String.valueOf(l) + paramContext.getString(R.string.hours_ago);
        l = paramLong / 60000L;
        if (l >= 1L)
            return String.valueOf(l) + paramContext.getString(R.string.minutes_ago);
        // Minutes are 0 at this point, so this is plain seconds, e.g. 45500 ms gives 45.
        l = paramLong / 1000L - 60L * l;
        return String.valueOf(l) + paramContext.getString(R.string.seconds_ago);
    }
}
