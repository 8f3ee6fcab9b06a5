/*
 * Turns an incoming broadcast into a notification. onReceive reads the notificationId and message
 * extras and registers the notification channel on Android 8.0 and later. It then builds and posts
 * a notification that opens MainTabActivity when tapped and dismisses itself.
 */
package com.selrilor.schedule.myreminder;

import res.DrawableIds;

import com.selrilor.schedule.MainTabActivity;

import notification.NotificationChannelHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no extra the id is 0, and posting again with an id already shown replaces that
        // notification instead of adding another.
        int notificationId = intent.getIntExtra("notificationId", 0);

        String message = intent.getStringExtra("message");
        // Opens the main screen, as ReminderReceiver's notification does.
        Intent mainIntent = new Intent(context, MainTabActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                0,
                mainIntent,
                PendingIntent.FLAG_MUTABLE
        );

        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // شرط لإصدارات Android 8.0 فما فوق
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channelApp = NotificationChannelHelper.createChannel(
                    "CHANNEL_SAMPLE", "My Notification", importance);

            // Registering an id that already exists does not create a second channel, so repeating
            // this on every broadcast adds nothing; the id must equal the one passed to the
            // builder below.
            notifManager.createNotificationChannel(channelApp);

        }

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(
                context, "CHANNEL_SAMPLE");

        notiBuilder.setSmallIcon(DrawableIds.notificationIcon)
                .setContentTitle("إشعارت جدول حفظ القران")
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);

        Notification noti = notiBuilder.build();
        // A null message just leaves the body empty, so only the title shows.
        notifManager.notify(notificationId, noti);
    }
}
