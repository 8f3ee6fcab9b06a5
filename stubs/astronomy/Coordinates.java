// Stand-in for the prayer-times library's place type (outside code): where on earth, and the
// local clock's offset from UTC.
package astronomy;

/** Latitude and longitude in degrees; gmtDiff and dst in hours (the local clock is UTC + both). */
public class Coordinates {
    public final double latitude;
    public final double longitude;
    public final double gmtDiff;
    public final double dst;

    public Coordinates(double latitude, double longitude, double gmtDiff, double dst) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.gmtDiff = gmtDiff;
        this.dst = dst;
    }
}
