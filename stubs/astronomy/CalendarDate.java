// Stand-in for the prayer-times library's date type (outside code): a calendar day.
package astronomy;

import java.util.Calendar;

/** A calendar day: year, month (1-12) and day of the month. */
public class CalendarDate {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDate(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
