/*
 * Exercises two reminder paths under Robolectric: the reminder screen, which schedules an alarm
 * from a text field and a time picker, and the reminder broadcast receiver, which posts a
 * notification and calls the backend. Both tests read the single posted notification through
 * onlyNotification and check the activity its tap opens through opened. The broadcast test starts
 * a local HTTP server on a free port and points the "api.base_url" system property at it so the
 * request can be seen. The finally block stops the server and clears the property so later tests
 * don't see either.
 */
package com.selrilor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selrilor.schedule.myreminder.ReminderActivity;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TimePicker;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The reminder alarm and the daily reminder broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Fails unless exactly one notification is posted, so a second post from the same path is
     * caught; returns that one.
     */
    private static Notification onlyNotification(Application app) {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        return shadowOf(nm).getAllNotifications().get(0);
    }

    private static String opened(Notification n) {
        // Reads, through Robolectric's shadow, the intent the notification's content PendingIntent
        // was built from and returns its target class; getComponent is only non-null for an
        // explicit intent.
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void reminderSetsTheAlarmThatPostsTheMessageAndCancelsIt() {
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        ((EditText) reminder.findViewById(R.id.editText)).setText("Read two pages");
        TimePicker picker = reminder.findViewById(R.id.timePicker);
        picker.setHour(7);
        picker.setMinute(30);
        AppFlow.click(reminder, R.id.setBtn);
        // Setting the reminder confirms with a toast whose text is compared literally.
        assertEquals("\u2705", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager alarms = shadowOf(reminder.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time is turned back into a Calendar in the default time zone, and only hour
        // and minute are compared, so the check holds on any date.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        // fireAlarm delivers the alarm's PendingIntent, and idling the main looper runs the
        // receiver so the notification exists before it is read.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        Notification n = onlyNotification(reminder.getApplication());
        assertEquals("Read two pages", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("CHANNEL_SAMPLE", n.getChannelId());
        assertEquals(MainTabActivity.class.getName(), opened(n));

        // Sets an alarm again so that cancel has one to remove; the null peek afterwards then
        // shows the cancel removed it.
        AppFlow.click(reminder, R.id.setBtn);
        AppFlow.click(reminder, R.id.cancelBtn);
        assertEquals("\u274c", ShadowToast.getTextOfLatestToast());
        assertNull(alarms.peekNextScheduledAlarm());

        // a time already past today rings at that time tomorrow, not at once
        Calendar past = Calendar.getInstance();
        // Example: at 14:05 the picker gets 14:04, so the alarm must fall at 14:04 tomorrow, about
        // 23 h 59 min ahead: positive and at most 86,400,000 ms.
        past.add(Calendar.MINUTE, -1);
        picker.setHour(past.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(past.get(Calendar.MINUTE));
        AppFlow.click(reminder, R.id.setBtn);
        long wait = alarms.peekNextScheduledAlarm().getTriggerAtMs() - Calendar.getInstance().getTimeInMillis();
        assertTrue(wait > 0 && wait <= 24 * 3600 * 1000L);
    }

    @Test
    public void reminderBroadcastPostsTheNotificationAndSendsTheRequest() throws Exception {
        // Capacity 4 bounds the record; a fifth request would make add throw inside the server's
        // handler.
        BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
        // Port 0 lets the OS pick a free port, and backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request is recorded as "METHOD /path" with any query dropped, which is the form
            // the last assertion compares.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Set before the broadcast is sent, since the request under test is expected at this
        // address; the port is read back from the started server.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // An explicit intent, so the broadcast goes straight to ReminderReceiver.
            app.sendBroadcast(new Intent(app, ReminderReceiver.class));
            ShadowLooper.idleMainLooper();
            Notification n = onlyNotification(app);
            assertEquals("notification_channel_3", n.getChannelId());
            assertTrue(n.extras.getCharSequence(Notification.EXTRA_TITLE).length() > 0);
            assertEquals(MainTabActivity.class.getName(), opened(n));
            // poll waits up to ten seconds because the request may arrive after the notification
            // checks; on a timeout it returns null and the assertion fails.
            assertEquals("GET /reminder", requests.poll(10, TimeUnit.SECONDS));
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            server.stop(0);
            System.clearProperty("api.base_url");
        }
    }
}
