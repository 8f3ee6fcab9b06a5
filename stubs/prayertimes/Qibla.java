// Stand-in for the prayer-times library's qibla (outside code).
package prayertimes;

import java.util.Locale;

/** The qibla's bearing in degrees clockwise from true north; toString gives e.g. "58.5°". */
public class Qibla {
    private final double degrees;

    Qibla(double degrees) {
        this.degrees = degrees;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%.1f°", degrees);
    }
}
