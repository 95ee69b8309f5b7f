/*
 * The static block turns month indices 0 of 1900 and 11 of 2100 into start-of-month millis, places
 * each in a calendar from CalendarUtils, normalizes it and reads back its time. The only instance
 * state is a boxed millis value that may be null.
 */
package unnamed;

import java.util.Calendar;

public final class DateLimits {
    static {
        // MIN
        long startMillis = CalendarMonth.of(1900, 0).startMillis;

        Calendar minCalendar = CalendarUtils.createCalendar(null);
        minCalendar.setTimeInMillis(startMillis);

        Calendar minDay = CalendarUtils.normalize(minCalendar);
        minDay.getTimeInMillis();

        // MAX
        long maxMillis = CalendarMonth.of(2100, 11).startMillis;

        Calendar maxCalendar = CalendarUtils.createCalendar(null);
        maxCalendar.setTimeInMillis(maxMillis);

        Calendar maxDay = CalendarUtils.normalize(maxCalendar);
        maxDay.getTimeInMillis();
    }

    /**
     * Boxed, so it starts as null until it is assigned.
     */
    public Long millis;
}
