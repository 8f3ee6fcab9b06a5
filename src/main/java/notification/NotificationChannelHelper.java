/*
 * Wraps the NotificationChannel constructor; the channel still has to be registered with the
 * NotificationManager before anything can be posted to it.
 */
package notification;

import android.app.NotificationChannel;

/**
 * Builds the notification channels the receivers post to (API 26+).
 */
public class NotificationChannelHelper {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
