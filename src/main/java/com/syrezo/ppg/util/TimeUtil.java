package com.syrezo.ppg.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.syrezo.ppg.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeUtil {

    /**
     * Midnight is reported as 24, so the range is 1..24.
     */
    public static int getCurrentHourGmt8() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        Calendar calendar = Calendar.getInstance(timeZone);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour == 0)
            hour = 24;
        return hour;
    }

    /**
     * Dates in another year, or more than 3 calendar months back, are shown as "yyyy-MM-dd" in the
     * default time zone. Future months give a negative monthDiff, match no branch and also fall
     * back to the date. Within the same year, the day-of-month difference dayDiff picks between
     * neighbouring labels. Example: now June 10 and date March 12 gives monthDiff = 3, dayDiff =
     * -2, so the two-month label is used.
     */
    public static String formatRelativeTime(Context context,
                                            long time) {
        Date now = new Date();
        Date date = new Date(time);
        String text = new SimpleDateFormat("yyyy-MM-dd").format(date);
        if (now.getYear() == date.getYear()) {
            int monthDiff = now.getMonth() - date.getMonth();
            if (monthDiff <= 3) {
                int dayDiff = now.getDate() - date.getDate();
                if (monthDiff == 3)
                    if (dayDiff >= 0)
                        text = context
                                .getString(R.string.beforethreemonth_afterthreeday);
                    else
                        text = context
                                .getString(R.string.beforetwomonth_afterthreeday);
                if (monthDiff == 2)
                    if (dayDiff >= 0)
                        text = context
                                .getString(R.string.beforetwomonth_afterthreeday);
                    else
                        text = context
                                .getString(R.string.beforeonemonth_afterthreeday);
                if (monthDiff == 1)
                    if (dayDiff >= 0)
                        text = context
                                .getString(R.string.beforeonemonth_afterthreeday);
                    else
                        text = formatDuration(context, now
                                .getTime() - time);
                if (monthDiff == 0)
                    text = formatDuration(context, now.getTime()
                            - time);
                return text;
            }
        }
        return text;
    }

    /**
     * Uses the largest non-zero whole unit. Negative spans, i.e. future times, read as current.
     * Seven days or more are shown in weeks, e.g. 15 days gives "2" plus weeks_ago.
     */
    private static String formatDuration(Context context, long millis) {
        if (millis < 0L)
            return context.getString(R.string.current);
        long count = millis / DateUtils.DAY_IN_MILLIS;
        if (count >= 7L)
            return String.valueOf(count / 7L) + context.getString(R.string.weeks_ago);
        if (count > 0L)
            return String.valueOf(count) + context.getString(R.string.days_ago);
        count = millis / DateUtils.HOUR_IN_MILLIS;
        if (count > 0L)
            return String.valueOf(count) + context.getString(R.string.hours_ago);
        count = millis / DateUtils.MINUTE_IN_MILLIS;
        if (count >= 1L)
            return String.valueOf(count) + context.getString(R.string.minutes_ago);
        // Minutes are 0 at this point, so this is plain seconds, e.g. 45500 ms gives 45.
        count = millis / DateUtils.SECOND_IN_MILLIS - 60L * count;
        return String.valueOf(count) + context.getString(R.string.seconds_ago);
    }
}
