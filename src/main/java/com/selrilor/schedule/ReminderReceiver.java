/*
 * Broadcast receiver that, on each broadcast, posts a high-priority notification that opens
 * MainTabActivity and then sends a network request through ApiClient. The notification uses the
 * channel "notification_channel_3". On Android 8.0 and later, that channel is created with sound,
 * vibration and lights the first time it is missing. The intent's contents are not read, so every
 * broadcast that reaches the receiver has the same effect.
 */
package com.selrilor.schedule;

import app.res.DrawableIds;

import api.ApiClient;

import notification.NotificationChannelHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Random;

public class ReminderReceiver extends BroadcastReceiver {


    // Sends a request whose result is ignored
    private void sendReminderRequest() {
        // enqueue runs the call in the background, so onReceive returns without waiting. Both
        // callbacks are empty, so success and failure look the same.
        ApiClient.service.request().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The notification is posted first and does not depend on the request's result.
        showReminderNotification(context);
        sendReminderRequest();
    }

    private void showReminderNotification(Context context) {
        Random random = new Random();
        // nextInt(100) gives 0 to 99, so ids can repeat. A repeated id replaces the shown
        // notification with that id instead of adding a new one.
        int notificationId = random.nextInt(100);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, MainTabActivity.class);
        // Needed because the receiver's context is not an activity, and starting an activity from
        // it requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and the same intent are used each time, so the system returns a matching
        // PendingIntent. FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_channel_3")
                .setSmallIcon(DrawableIds.ic_notification)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentTitle("\u062c\u062f\u0648\u0644 \u062d\u0641\u0638 \u0627\u0644\u0642\u0631\u0622\u0646 - \u062a\u062d\u0641\u064a\u0632 \u0627\u0644\u064a\u0648\u0645\u064a")
                .setContentText("\u0627\u062c\u0639\u0644 \u0643\u0644 \u0644\u062d\u0638\u0629 \u0641\u0631\u0635\u0629 \u0644\u062a\u0639\u0632\u064a\u0632 \u0639\u0644\u0627\u0642\u062a\u0643 \u0628\u0627\u0644\u0642\u0631\u0622\u0646 \u0648\u0627\u0644\u062a\u0642\u062f\u0645 \u0641\u064a \u0631\u062d\u0644\u0629 \u062d\u0641\u0638\u0647!!!")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableIds.notification_large_icon,
                        new BitmapFactory.Options() {{
                            // A sample size of 4 decodes the bitmap at a quarter of its width and
                            // height, which is one sixteenth of its pixels.
                            inSampleSize = 4;
                        }}))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            // The channel is looked up first, so its settings are applied only when it is created.
            // An existing channel keeps whatever settings it already has.
            NotificationChannel channel = notificationManager.getNotificationChannel("notification_channel_3");
            if (channel == null) {
                channel = NotificationChannelHelper.createChannel("notification_channel_3", "Notification channel 1", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("\u0647\u0630\u0627 \u0627\u0644\u0642\u0646\u0627\u0629 \u0627\u0644\u062a\u0646\u0628\u064a\u0647\u064a\u0629 \u062a\u0633\u062a\u062e\u062f\u0645 \u0644\u0625\u0639\u0644\u0627\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645");
                channel.enableVibration(true);
                channel.enableLights(true);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Below Android 8.0 the channel id is ignored, and priority and defaults on the builder
        // decide how the notification alerts.
        notificationManager.notify(notificationId, builder.build());
    }
}
