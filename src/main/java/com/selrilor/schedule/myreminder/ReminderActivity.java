/*
 * Schedules a single notification alarm for the time picked on the TimePicker, carrying the typed
 * message, or cancels it. The set and cancel buttons share onClick, which builds the same
 * broadcast PendingIntent to AlarmReceiver each time, so cancel targets the alarm that set
 * scheduled. A third button opens the system notification settings for this app. A short toast
 * shows a marker for the result.
 */
package com.selrilor.schedule.myreminder;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.selrilor.schedule.R;

import java.util.Calendar;

import bannerads.BannerAdLoader;

public class ReminderActivity extends Activity implements View.OnClickListener {

    /**
     * Stays at 1 and is sent with every alarm as the "notificationId" extra.
     */
    private int notificationId = 1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reminder);
        new BannerAdLoader().load(this,findViewById(R.id.banner_ads));

        findViewById(R.id.setBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        Button button = findViewById(R.id.show_notification_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationManagerCompat.from(ReminderActivity.this).areNotificationsEnabled();
                openNotificationSettings();
            }
        });
    }
    private void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        // Request code 123 is matched in onActivityResult.
        startActivityForResult(intent, 123);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            notificationManagerCompat.areNotificationsEnabled();
        }
    }

    public void onBackPressed(View v) {
        super.onBackPressed();
        return;
    }


    @Override
    public void onClick(View v) {
        EditText messageText = findViewById(R.id.editText);

        TimePicker timePicker = findViewById(R.id.timePicker);
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("message", messageText.getText().toString());
        // PendingIntent matching ignores extras, so the cancel branch still matches the scheduled
        // alarm; FLAG_CANCEL_CURRENT replaces any earlier one so the new message and id take
        // effect.
        PendingIntent alarmIntent =
                PendingIntent.getBroadcast(this, 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // The initial marker is what the cancel branch shows; the set branch replaces it.
        String text = "\u274c";
        switch (v.getId()) {
            case R.id.setBtn:


                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();

                // Only hour, minute and second are replaced, and milliseconds keep their current
                // value. The date is today, or tomorrow when that time of today has passed.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                // If it is 14:30 and 09:15 is picked, today's 09:15 has passed, so the alarm is
                // moved to 09:15 tomorrow.
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                long selectedTimestamp = calendar.getTimeInMillis();

                // set() fires once in wall-clock time and can wake the device; no repeat is
                // scheduled.
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        selectedTimestamp,
                        alarmIntent);
                text = "\u2705";

                break;
            case R.id.cancelBtn:
                alarmManager.cancel(alarmIntent);
                break;
            // Only the set and cancel buttons are registered here, so any other view returns
            // without a toast.
            default:
                return;
        }

        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
