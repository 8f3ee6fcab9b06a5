// Stand-in for the prayer-times library's day of prayer times (outside code).
package prayertimes;

/** The six times of one day, in local time. */
public class PrayerTimes {
    private final PrayerTime[] times;

    PrayerTimes(PrayerTime[] times) {
        this.times = times;
    }

    public PrayerTime fajr() {
        return times[0];
    }

    public PrayerTime sunrise() {
        return times[1];
    }

    public PrayerTime dhuhr() {
        return times[2];
    }

    public PrayerTime asr() {
        return times[3];
    }

    public PrayerTime maghrib() {
        return times[4];
    }

    public PrayerTime isha() {
        return times[5];
    }
}
