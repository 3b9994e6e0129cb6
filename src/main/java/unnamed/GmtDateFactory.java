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

    public static final GMTDate createTimestamp(Long l) {
        Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
        Intrinsics.checkNotNull(calendar);
        if (l != null) {
            calendar.setTimeInMillis(l.longValue());
        }
        // Fields 15 and 16 are the zone and DST offsets, both 0 in GMT.
        int offset = calendar.get(15) + calendar.get(16);
        int seconds = calendar.get(13);
        int minutes = calendar.get(12);
        int hours = calendar.get(11);
        // (day + 5) % 7 maps Calendar's Sunday = 1 to 6 and Monday = 2 to 0.
        int dayOfWeekIndex = (calendar.get(7) + 5) % 7;
        WeekDay dayOfWeek = WeekDay.values()[dayOfWeekIndex];
        int dayOfMonth = calendar.get(5);
        int dayOfYear = calendar.get(6);
        int monthIndex = calendar.get(2);
        Month month = Month.values()[monthIndex];
        int year = calendar.get(1);
        return new GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, calendar.getTimeInMillis() + offset);
    }
}
