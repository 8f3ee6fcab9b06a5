// Stand-in for the prayer-times library's calculator (outside code): hands the astronomy to
// Adhan (com.batoulapps.adhan) and gives the times on the place's local clock.
package prayertimes;

import astronomy.CalendarDate;
import astronomy.Coordinates;

import com.batoulapps.adhan.data.DateComponents;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Prayer times and qibla for one place and calculation method. */
public class PrayerTimesCalculator {
    private final Coordinates coordinates;
    private final CalculationMethod method;

    public PrayerTimesCalculator(Coordinates coordinates, CalculationMethod method) {
        this.coordinates = coordinates;
        this.method = method;
    }

    /** The day's fajr, sunrise, dhuhr, asr, maghrib and isha. */
    public PrayerTimes calculate(CalendarDate date) {
        com.batoulapps.adhan.PrayerTimes t = new com.batoulapps.adhan.PrayerTimes(
                new com.batoulapps.adhan.Coordinates(coordinates.latitude, coordinates.longitude),
                new DateComponents(date.getYear(), date.getMonth(), date.getDay()),
                method.parameters());
        return new PrayerTimes(new PrayerTime[]{
                local(t.fajr), local(t.sunrise), local(t.dhuhr), local(t.asr), local(t.maghrib), local(t.isha)});
    }

    /** The same six times as a list, in that order. */
    public List<PrayerTime> calculateTimes(CalendarDate date) {
        PrayerTimes t = calculate(date);
        return Arrays.asList(t.fajr(), t.sunrise(), t.dhuhr(), t.asr(), t.maghrib(), t.isha());
    }

    /** The qibla from this place (the same on every day). */
    public Qibla getQibla(CalendarDate date) {
        return new Qibla(new com.batoulapps.adhan.Qibla(
                new com.batoulapps.adhan.Coordinates(coordinates.latitude, coordinates.longitude)).direction);
    }

    private PrayerTime local(Date utc) {
        long offset = Math.round((coordinates.gmtDiff + coordinates.dst) * 60);
        long minutes = Math.floorMod(utc.getTime() / 60000 + offset, 24 * 60);
        return new PrayerTime((int) (minutes / 60), (int) (minutes % 60));
    }
}
