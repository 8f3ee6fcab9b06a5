/*
 * Finds the newest last-known fix over all enabled providers and wraps the outcome in a
 * LastLocation. Callers chain addOnSuccessListener and addOnFailureListener on it; because the
 * lookup has already finished, each listener runs at once inside its add call, and only the one
 * matching the outcome.
 */
package geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, read from Android's LocationManager (GPS, network or any
 * other enabled provider, whichever fix is newest). Shaped like a fused-location client: the
 * result goes to a success listener (null when no provider has a fix) or, when the location
 * permission is missing, to a failure listener.
 */
public class LocationClient {
    private final LocationManager manager;

    /**
     * Package-private, so code in other packages gets an instance through
     * LocationClientFactory.create.
     */
    LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public LastLocation getLastLocation() {
        try {
            Location newest = null;
            // Only enabled providers are listed, so with none enabled, or none holding a fix,
            // newest stays null and the success listener receives null.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest time: a gps fix at time 1000 and a network fix at
                // time 2000 give the network one.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return new LastLocation(newest, null);
        } catch (SecurityException e) {
            return new LastLocation(null, e);
        }
    }

    public interface OnSuccessListener {
        void onSuccess(Location location);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    /** The finished request: each listener added runs at once if its outcome is the one that happened. */
    public static class LastLocation {
        private final Location location;
        private final Exception error;

        /**
         * A null error means success, even when location is null as well.
         */
        LastLocation(Location location, Exception error) {
            this.location = location;
            this.error = error;
        }

        public LastLocation addOnSuccessListener(OnSuccessListener listener) {
            if (error == null) {
                listener.onSuccess(location);
            }
            return this;
        }

        public LastLocation addOnFailureListener(OnFailureListener listener) {
            if (error != null) {
                listener.onFailure(error);
            }
            return this;
        }
    }
}
