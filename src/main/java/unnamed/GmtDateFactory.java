/*
 * Converts epoch milliseconds, or the current time when none is given, into a GMTDate. It reads
 * each field from a Calendar fixed to GMT and the root locale.
 */
package unnamed;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class GmtDateFactory {
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    public static final GMTDate createTimestamp(Long millis) {
        Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
        Intrinsics.checkNotNull(calendar);
        // With null, the calendar keeps the current instant it was created with.
        if (millis != null) {
            calendar.setTimeInMillis(millis.longValue());
        }
        // The zone and DST offsets are both 0 in GMT.
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        int seconds = calendar.get(Calendar.SECOND);
        int minutes = calendar.get(Calendar.MINUTE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar counts Sunday as 1 through Saturday as 7, while WeekDay starts at Monday.
        // Adding 5 modulo 7 maps Monday (2) to 0 and Sunday (1) to 6.
        int dayOfWeekIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        WeekDay dayOfWeek = WeekDay.values()[dayOfWeekIndex];
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int monthIndex = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, matching Month.values() order from January.
        Month month = Month.values()[monthIndex];
        int year = calendar.get(Calendar.YEAR);
        return new GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, calendar.getTimeInMillis() + offset);
    }
}
