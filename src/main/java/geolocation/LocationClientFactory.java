/*
 * Static factory that gives other packages a LocationClient, whose constructor is package-private.
 */
package geolocation;

import android.content.Context;

/** Makes the LocationClient PrayerSettingsFragment reads the device's location with. */
public final class LocationClientFactory {
    private LocationClientFactory() {
    }

    public static LocationClient create(Context context) {
        return new LocationClient(context);
    }
}
