/*
 * Binds one Target to the form: onCreate loads it or builds a default one and copies it into the
 * widgets, the sound button round-trips through SoundListActivity, and save copies the widgets
 * back, writes the row, then schedules the alarm. The target field is the state shared by these
 * steps, and save must store before setAlarm so a new deed already has its code for the alarm's
 * request code.
 */
package org.zendaren.todo;

import A3.Drawables;

import app.data.AppDatabase;

import model.Target;

import org.zendaren.todo.service.ServiceReceiver;

import repository.RecordRepository;

import ui.adapter.StringListAdapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Adds a deed, or edits the one whose code is in the extra "code": title, category, time,
 * notification, sound and vibration. Saving stores it, sets or cancels its daily alarm, and
 * returns RESULT_OK.
 */
public class AddTargetActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the sound picker's answer.
     */
    private static final int REQUEST_SOUND = 10002;

    private EditText titleInput;
    private Spinner categorySpinner;
    private TimePicker timePicker;
    private CheckBox notificationBox;
    private CheckBox vibrateBox;
    private Button soundButton;
    /**
     * Set in onCreate and read by every later step.
     */
    private Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_target);

        titleInput = findViewById(R.id.todo_target_title);
        categorySpinner = findViewById(R.id.todo_target_category);
        timePicker = findViewById(R.id.todo_target_time);
        notificationBox = findViewById(R.id.todo_target_notification);
        vibrateBox = findViewById(R.id.todo_target_vibrate);
        soundButton = findViewById(R.id.todo_target_sound);

        // Categories 1 to 5, in spinner order.
        ArrayList names = new ArrayList();
        names.add(getString(R.string.todo_category_general));
        names.add(getString(R.string.todo_category_daily));
        names.add(getString(R.string.todo_category_weekly));
        names.add(getString(R.string.todo_category_monthly));
        names.add(getString(R.string.todo_category_yearly));
        categorySpinner.setAdapter(new StringListAdapter(this, names));

        // 0 is both the default when the extra is missing and the code of an unsaved deed, so it
        // means adding.
        int code = getIntent().getIntExtra("code", 0);
        if (code != 0) {
            // The database is opened only for this read and closed right after.
            SQLiteDatabase db = AppDatabase.getInstance().open();
            target = new RecordRepository(db).get(code);
            AppDatabase.getInstance().close();
        } else {
            target = new Target();
            // A new deed defaults to the current time, category 1, now as its creation date and
            // the icon Drawables.ic_dua.
            target.setTime(new Date());
            target.setCategory(1);
            target.setCreatedAt(new Date());
            target.setIcon(Drawables.ic_dua);
        }

        titleInput.setText(target.getTitle());
        // Categories count from 1 and spinner positions from 0: category 3 is position 2, and save
        // adds the 1 back.
        categorySpinner.setSelection(target.getCategory() - 1);
        Calendar time = Calendar.getInstance();
        // Only hour and minute of the stored time reach the picker; its date part is dropped here.
        time.setTime(target.getTime());
        timePicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(time.get(Calendar.MINUTE));
        notificationBox.setChecked(target.isNotification());
        vibrateBox.setChecked(target.isVibrate());
        // Without a chosen sound the button keeps its layout text.
        if (target.getSoundName() != null) {
            soundButton.setText(target.getSoundName());
        }

        soundButton.setOnClickListener(view ->
                startActivityForResult(new Intent(this, SoundListActivity.class), REQUEST_SOUND));
        findViewById(R.id.todo_target_save).setOnClickListener(view -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the sound and the button as they were.
        if (requestCode == REQUEST_SOUND && resultCode == Activity.RESULT_OK) {
            // The picker returns the sound's URI and title under the extras URI and NAME.
            target.setSoundUri(data.getStringExtra("URI"));
            target.setSoundName(data.getStringExtra("NAME"));
            soundButton.setText(target.getSoundName());
        }
    }

    private void save() {
        target.setTitle(titleInput.getText().toString());
        target.setCategory(categorySpinner.getSelectedItemPosition() + 1);
        // Starts from now, so the saved time is today at the picked hour and minute with seconds
        // cleared; setAlarm relies on that date part.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        time.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        target.setTime(time.getTime());
        target.setNotification(notificationBox.isChecked());
        target.setVibrate(vibrateBox.isChecked());

        SQLiteDatabase db = AppDatabase.getInstance().open();
        RecordRepository repo = new RecordRepository(db);
        // Code 0 marks a deed never stored; insert writes the new row id back into the target.
        if (target.getCode() == 0) {
            repo.insert(target);
        } else {
            repo.update(target);
        }
        AppDatabase.getInstance().close();

        // Runs after the write so a new deed already has its code as request code.
        setAlarm();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * One alarm per deed (its code is the request code), daily at the deed's time from the next
     * such time on; with notification off the deed's alarm is cancelled.
     */
    private void setAlarm() {
        Intent intent = new Intent(this, ServiceReceiver.class);
        intent.putExtra("title", target.getTitle());
        intent.putExtra("soundUri", target.getSoundUri());
        intent.putExtra("vibrate", target.isVibrate());
        // The deed's code as request code keeps one alarm per deed; FLAG_UPDATE_CURRENT replaces
        // the extras of an existing one, so a later save updates title, sound and vibration, and
        // cancel matches this same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, target.getCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (!target.isNotification()) {
            alarmManager.cancel(pendingIntent);
            return;
        }

        Calendar next = Calendar.getInstance();
        next.setTime(target.getTime());
        // Saved at 14:00 for 09:30, the time has passed, so the first alarm is tomorrow at 09:30;
        // saved at 08:00, it is today at 09:30. Edited deeds behave the same, since save rewrote
        // the date part to today.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Repeats every INTERVAL_DAY from that first time and wakes the device; setting it again
        // for the same PendingIntent replaces the earlier alarm.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
