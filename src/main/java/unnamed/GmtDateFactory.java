package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class GmtDateFactory {
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    public static final ex1 createTimestamp(Long l) {
        Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
        jg2.l(calendar);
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
        int dayOfWeek = ProtoUtils.x(7)[dayOfWeekIndex];
        int dayOfMonth = calendar.get(5);
        int dayOfYear = calendar.get(6);
        int monthIndex = calendar.get(2);
        int month = ProtoUtils.x(12)[monthIndex];
        int year = calendar.get(1);
        return new ex1(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, calendar.getTimeInMillis() + offset);
    }
}
