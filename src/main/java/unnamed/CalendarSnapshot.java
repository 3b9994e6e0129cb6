package unnamed;

import java.util.Calendar;

/**
 * The calendar whose fields CalendarFieldSupplier reads.
 */
public final class CalendarSnapshot {
    public final Calendar calendar;

    public CalendarSnapshot(Calendar calendar) {
        this.calendar = calendar;
    }
}
