/*
 * Turns a broadcast carrying a "title" text, an optional "soundUri" and a "vibrate" flag into a
 * high-priority notification that opens SplashActivity in a fresh task. On API 26 and later it
 * first creates a channel keyed by the sound and vibration choice. Below that, the builder's own
 * sound and vibration settings apply. Each broadcast posts a separate notification whose id comes
 * from the current time.
 */
package org.zendaren.todo.service;

import org.zendaren.todo.R;
import org.zendaren.todo.SplashActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class ServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // May be null. It becomes the body text, while the heading is a fixed string.
        String title = intent.getStringExtra("title");
        String soundUri = intent.getStringExtra("soundUri");
        boolean vibrate = intent.getBooleanExtra("vibrate", false);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A missing soundUri falls back to the system default notification sound.
        Uri sound = soundUri != null ? Uri.parse(soundUri)
                : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channels exist only from API 26. On those versions the channel, not the builder, decides
        // sound and vibration, and a channel keeps them once created: each choice has its own.
        String channelId = "target_notifications_" + sound + (vibrate ? "_vibrate" : "");
        // With sound URI S and vibrate true, the id is target_notifications_S_vibrate. Without
        // vibration, the suffix is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Target Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableVibration(vibrate);
            if (vibrate) {
                // Waits 1000 ms, then vibrates for 1000 ms.
                channel.setVibrationPattern(new long[]{1000, 1000});
            }
            // Creating a channel whose id already exists keeps the sound and vibration it was
            // first given, which is why those choices are part of the id.
            notificationManager.createNotificationChannel(channel);
        }

        // Create an explicit intent for an Activity in your app
        Intent splashIntent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TASK drops any
        // existing task, so the app restarts from the splash.
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every such notification share one
        // PendingIntent. FLAG_IMMUTABLE declares the mutability that API 31 and later require.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, splashIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle("جدول حفظ القران")
                        .setContentText(title)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);

        // Mirrors the channel's sound for versions below API 26, where no channel is used.
        if (soundUri != null) {
            builder.setSound(Uri.parse(soundUri));
        } else {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        if (vibrate) {
            builder.setVibrate(new long[]{1000, 1000});
        }

        // notificationId is a unique int for each notification that you must define.
        // We use current time for uniqueness on each trigger.
        int notificationId = (int) System.currentTimeMillis();
        // The int cast keeps only the low 32 bits of the milliseconds, so the id may be negative.
        // Two broadcasts in the same millisecond share an id, and the second replaces the first.
        notificationManager.notify(notificationId, builder.build());
    }
}
