// Stand-in for the prayer-times library's time of day (outside code).
package prayertimes;

/** A local time of day; toString gives "H:MM" (24-hour clock). */
public class PrayerTime {
    private final int hour;
    private final int minute;

    PrayerTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public String toString() {
        return hour + ":" + (minute < 10 ? "0" : "") + minute;
    }
}
