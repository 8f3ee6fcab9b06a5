/*
 * Walks the main screen from plan settings to the progress day list, into a day's workout with
 * verse playback, recording, the recordings list and the choice of reciter. setUp installs a media
 * info provider under which every MediaPlayer source loads as a one-second clip and is appended to
 * played, so tests can check which clips were asked for and in what order. It then opens plan
 * settings on a new main screen. The helpers build on each other: openProgress saves an amount,
 * openWorkout opens day one, and openRecordings adds FakeMediaStore rows before it opens the
 * recordings screen. playFor moves playback time forward, and await waits for work that a worker
 * thread posts.
 */
package com.selrilor.schedule.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.res.ProgressFragment;
import app.res.RecordingsFragment;
import app.res.StringIds2;
import app.res.ViewIds;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrilor.schedule.AppFlow;
import com.selrilor.schedule.MainTabActivity;
import com.selrilor.schedule.WorkoutFragment;

import quiz.AudioRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import res.Views;

/** Plan settings -> progress -> a day's workout -> recordings / reciter. */
@RunWith(RobolectricTestRunner.class)
public class PlanWorkoutTest {

    /**
     * Base address of the default reciter's clips. clip appends a six-digit code and ".mp3", and
     * the assertions map day one's first rows to 001001, 001002 and 001003 in order.
     */
    private static final String GHAMADI = "https://everyayah.com/data/Ghamadi_40kbps/";
    /**
     * JUnit makes a new instance for each test, so the list starts empty each time; the provider
     * lambda in setUp appends to it.
     */
    private final List<DataSource> played = new ArrayList<>();
    private MainTabActivity main;

    @Before
    public void setUp() {
        // Every clip "loads" and lasts one second; the data sources asked for are kept.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Every test starts on the plan settings screen.
        main = AppFlow.mainScreen();
        AppFlow.click(main, ViewIds.nav_plan_settings);
    }

    @Test
    public void planSettingsShowTheDayCountAndSaveThePlan() {
        type(ViewIds.plan_amount_input, "50");
        // Pages a day: 604 / 50 = 12.08, a started day counts whole.
        assertEquals(main.getString(StringIds2.plan_pages_summary, 13), text(ViewIds.plan_summary_text));
        // The switch sets useWordsDes, which the save stores as true.
        AppFlow.click(main, ViewIds.plan_wordsdes_switch);
        AppFlow.click(main, ViewIds.plan_save_button);
        // In pages mode "days" holds the derived 13 and "words" the typed 50; saving then puts
        // ProgressFragment in the container.
        assertEquals(13, prefs().getInt("days", 0));
        assertEquals(50, prefs().getInt("words", 0));
        assertTrue(prefs().getBoolean("useWordsDes", false));
        assertTrue(current() instanceof ProgressFragment);
    }

    @Test
    public void inDaysModeTheAmountIsTheDayCount() {
        type(ViewIds.plan_amount_input, "30");
        AppFlow.click(main, ViewIds.plan_days_radio);
        // The radio shows the exact share, the typed amount the rounded one.
        assertEquals(main.getString(StringIds2.plan_days_summary_exact, String.valueOf(604 / 30.0)), text(ViewIds.plan_summary_text));
        type(ViewIds.plan_amount_input, "40");
        // 604 / 40 = 15.1 is rounded up to 16 a day. The save reverses the roles of pages mode:
        // "days" gets the typed 40 and "words" the derived 16.
        assertEquals(main.getString(StringIds2.plan_days_summary, 16), text(ViewIds.plan_summary_text));
        AppFlow.click(main, ViewIds.plan_save_button);
        assertEquals(40, prefs().getInt("days", 0));
        assertEquals(16, prefs().getInt("words", 0));
    }

    @Test
    public void aReachedDayOpensItsWorkoutAndDoneAdvancesTheProgress() {
        ListView days = openProgress("10");
        // Before any day is done the label reads 0%.
        assertEquals(String.format("%d%%", 0), text(ViewIds.progress_percent));
        // 61 days and 4 ad cells (after day 3, then every 10 days, at most 4).
        assertEquals(65, days.getAdapter().getCount());
        // getChildAt indexes the rows on screen, so day one is child 0 only while the list is at
        // its top.
        View day1 = days.getChildAt(0);
        assertEquals(main.getString(StringIds2.today),
                ((TextView) day1.findViewById(ViewIds.completedText)).getText().toString());
        day1.performClick();
        ShadowLooper.idleMainLooper();
        ListView verses = main.findViewById(ViewIds.words_list);
        // Day one at 10 a day lists ten verses.
        assertEquals(10, verses.getAdapter().getCount());
        AppFlow.click(main, ViewIds.done_button);
        // "completed" counts finished days; 1 of 61 is 1.64%, and the label shows it as 1%.
        assertEquals(1, prefs().getInt("completed", 0));
        assertTrue(current() instanceof ProgressFragment);
        assertEquals(String.format("%d%%", 1), text(ViewIds.progress_percent));
    }

    @Test
    public void aLockedDayOpensOnlyThroughARewardedAdAndAtMostHourly() {
        ListView days = openProgress("10");
        View day3 = days.getChildAt(2);
        // Day three is locked because only today's day has been reached.
        assertEquals(View.VISIBLE, day3.findViewById(ViewIds.lockedText).getVisibility());
        SharedPreferences adPrefs = main.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // A current timestamp under this key marks an ad as shown within the hour, so the tap is
        // refused with a toast and opens no dialog.
        adPrefs.edit().putLong("last_ad_shown_time_unlock_day", System.currentTimeMillis()).commit();
        day3.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("اليوم غير متاح بعد", ShadowToast.getTextOfLatestToast());

        // With the key removed the rewarded-ad dialog appears, and confirming it opens day three's
        // workout.
        adPrefs.edit().remove("last_ad_shown_time_unlock_day").commit();
        day3.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        Fragment workout = current();
        assertTrue(workout instanceof WorkoutFragment);
        // Day three at 10 a day covers verses 21 to 30.
        assertEquals(21, workout.getArguments().getInt("start"));
        assertEquals(30, workout.getArguments().getInt("end"));
        // Opening a later day does not count as done.
        AppFlow.click(main, ViewIds.done_button);
        assertEquals(0, prefs().getInt("completed", 0));
    }

    @Test
    public void versesPlayOneByOneAndAsARange() {
        ListView verses = openWorkout();
        View row0 = verses.getChildAt(0);
        assertEquals("Verse 1", ((TextView) row0.findViewById(Views.verseNumberText)).getText().toString());
        // The range button opens a dialog with start and end spinners; positions 0 and 1 pick the
        // first two verses.
        row0.findViewById(Views.rangePlayButton).performClick();
        ShadowLooper.idleMainLooper();
        Dialog range = ShadowDialog.getLatestDialog();
        ((Spinner) range.findViewById(Views.startSpinner)).setSelection(0);
        ((Spinner) range.findViewById(Views.endSpinner)).setSelection(1);
        ((androidx.appcompat.app.AlertDialog) range).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three seconds of looper time cover two one-second clips and the finish toast.
        playFor(3);
        assertEquals(List.of(clip("001001"), clip("001002")), played);
        assertEquals(main.getString(res.Strings.playbackFinished), ShadowToast.getTextOfLatestToast());

        // Once the range has ended, a tap plays its own row alone.
        played.clear();
        // After the range has finished, the row's own button plays only that row.
        row0.findViewById(Views.playPauseButton).performClick();
        playFor(3);
        assertEquals(List.of(clip("001001")), played);

        // A tap while a range plays goes on from the tapped row to the range's end.
        played.clear();
        row0.findViewById(Views.rangePlayButton).performClick();
        ShadowLooper.idleMainLooper();
        range = ShadowDialog.getLatestDialog();
        ((Spinner) range.findViewById(Views.startSpinner)).setSelection(1);
        ((Spinner) range.findViewById(Views.endSpinner)).setSelection(2);
        ((androidx.appcompat.app.AlertDialog) range).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Example: the range is verses 2 to 3 and starts with 001002; the tap on row 0 then plays
        // 001001, 001002 and 001003, and four seconds cover all four clips.
        row0.findViewById(Views.playPauseButton).performClick();
        playFor(4);
        assertEquals(List.of(clip("001002"), clip("001001"), clip("001002"), clip("001003")), played);
    }

    @Test
    public void aClipThatFailsToLoadLeavesTheOtherRowsPlayable() {
        // Loading the first row's clip throws. Two taps on it must leave the player usable, so the
        // second row's clip is the only source recorded.
        ShadowMediaPlayer.addException(clip("001001"), new IOException("unreachable"));
        ListView verses = openWorkout();
        verses.getChildAt(0).findViewById(Views.playPauseButton).performClick();
        verses.getChildAt(0).findViewById(Views.playPauseButton).performClick();
        verses.getChildAt(1).findViewById(Views.playPauseButton).performClick();
        assertEquals(List.of(clip("001002")), played);
    }

    @Test
    public void leavingTheVersesStopsTheirClip() {
        openWorkout().getChildAt(0).findViewById(Views.playPauseButton).performClick();
        // Popping the back stack leaves the workout; a finished-playback toast within two seconds
        // would show the clip kept playing.
        main.getSupportFragmentManager().popBackStack();
        playFor(2);
        assertNotEquals(main.getString(res.Strings.playbackFinished), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecordingIsListedAndCanBePlayedRenamedAndDeleted() throws Exception {
        // The provider takes MediaStore calls into the in-memory table, and the granted
        // RECORD_AUDIO lets recording start without a prompt.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openWorkout();
        // The first tap starts recording and shows the timer and teacher actions; the second tap
        // stops it and hides the timer.
        AppFlow.click(main, ViewIds.record_button);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.timer_text).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.teacher_actions).getVisibility());
        AppFlow.click(main, ViewIds.record_button);
        assertEquals(View.GONE, main.findViewById(ViewIds.timer_text).getVisibility());

        AppFlow.click(main, ViewIds.repeat_button);
        assertTrue(current() instanceof RecordingsFragment);
        ListView list = main.findViewById(ViewIds.recordings_list);
        // The recordings list fills from a worker thread, so the test polls until the adapter and
        // the rows on screen both hold one item.
        await(() -> list.getCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The name is a fixed prefix, eight digits, an underscore, six digits and ".m4a"; \p{Nd}
        // accepts decimal digits of any script.
        assertTrue(text(row, ViewIds.recording_name).matches("تسجيل_\\p{Nd}{8}_\\p{Nd}{6}\\.m4a"));
        row.findViewById(ViewIds.play_button).performClick();
        ShadowLooper.idleMainLooper();
        // Playing shows the row's progress bar and a second tap hides it; the row is looked up
        // again each time because the list may rebind its views.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(ViewIds.progress_bar).getVisibility());
        list.getChildAt(0).findViewById(ViewIds.play_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(ViewIds.progress_bar).getVisibility());

        list.getChildAt(0).findViewById(ViewIds.rename_button).performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(ViewIds.rename_input)).setText("lesson 1");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename keeps the .m4a extension: "lesson 1" becomes "lesson 1.m4a".
        await(() -> "lesson 1.m4a".equals(text(list.getChildAt(0), ViewIds.recording_name)));

        list.getChildAt(0).findViewById(ViewIds.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getCount() == 0);
        // With the list empty, leaving and tapping repeat again shows a toast instead of the list.
        main.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();
        AppFlow.click(main, ViewIds.repeat_button);
        await(() -> "لا توجد تسجيلات متاحة".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRecordingThatFailsToOpenLeavesTheListWorking() throws Exception {
        ListView list = openRecordings("a.mp3");
        // The first seeded name gets row id 1, so this makes loading the uri of that recording
        // throw.
        ShadowMediaPlayer.addException(DataSource.toDataSource(main,
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)), new IOException("unreadable"));
        list.getChildAt(0).findViewById(ViewIds.play_button).performClick();
        // The failure shows a toast, and renaming the same row still works afterwards; the new
        // name takes .m4a even though the old one ended in .mp3.
        assertEquals("فشل في تشغيل التسجيل", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(ViewIds.rename_button).performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(ViewIds.rename_input)).setText("b");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "b.m4a".equals(text(list.getChildAt(0), ViewIds.recording_name)));
    }

    @Test
    public void deletingARecordingKeepsTheSeekBarOnThePlayingOne() throws Exception {
        ListView list = openRecordings("a.mp3", "b.mp3", "c.mp3");
        // Row 1 ("b.mp3") plays. After row 0 is deleted it moves to row 0, and its progress bar
        // must move with it.
        list.getChildAt(1).findViewById(ViewIds.play_button).performClick();
        ShadowLooper.idleMainLooper();
        delete(list, 0);
        await(() -> list.getCount() == 2 && "b.mp3".equals(text(list.getChildAt(0), ViewIds.recording_name)));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(ViewIds.progress_bar).getVisibility());
        // Deleting the playing recording stops it.
        delete(list, 0);
        await(() -> list.getCount() == 1 && "c.mp3".equals(text(list.getChildAt(0), ViewIds.recording_name)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(ViewIds.progress_bar).getVisibility());
    }

    @Test
    public void aSecondStartEndsTheFirstRecordingsTicks() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        AudioRecorder recorder = new AudioRecorder(main);
        List<Long> ticks = new ArrayList<>();
        recorder.setListener(ticks::add);
        // Two starts, then release. The count is taken about 100 ms later and must not grow over
        // the next 1.1 s, so a ticker still running from either start would make the test fail.
        recorder.start();
        recorder.start();
        recorder.release();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        int heard = ticks.size();
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        assertEquals(heard, ticks.size());
    }

    @Test
    public void theChosenReciterIsKeptAndPlayed() {
        openWorkout();
        AppFlow.click(main, ViewIds.reader_button);
        ListView readers = main.findViewById(ViewIds.reader_list);
        // Sixteen reciters are listed. Picking position 3 stores 3 under "selectedReader" and
        // returns to the workout, and the next clip comes from that reciter's address.
        assertEquals(16, readers.getCount());
        // The item is clicked with its view, position 3 and id 3.
        readers.performItemClick(readers.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, main.getSharedPreferences("ReaderPreferences", Context.MODE_PRIVATE)
                .getInt("selectedReader", 0));
        assertTrue(current() instanceof WorkoutFragment);
        ListView verses = main.findViewById(ViewIds.words_list);
        verses.getChildAt(0).findViewById(Views.playPauseButton).performClick();
        assertEquals(List.of(DataSource.toDataSource(
                "https://everyayah.com/data/Minshawy_Murattal_128kbps/001001.mp3")), played);
    }

    // Plan settings with the amount typed, saved: the progress screen's day list.
    private ListView openProgress(String amount) {
        // Saving the typed amount replaces plan settings with the progress screen, whose day list
        // is returned.
        type(ViewIds.plan_amount_input, amount);
        AppFlow.click(main, ViewIds.plan_save_button);
        return main.findViewById(ViewIds.days_list);
    }

    private ListView openWorkout() {
        // Child 0 is day one, the only day open on a new plan.
        openProgress("10").getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return main.findViewById(ViewIds.words_list);
    }

    // The recordings screen listing the given names, newest first, as saved recordings.
    private ListView openRecordings(String... names) throws InterruptedException {
        // Each call registers a new provider, so rows from earlier calls are gone.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        for (int i = 0; i < names.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, names[i]);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/QuranRecordings/");
            // DATE_ADDED counts down from names.length to 1, so the first name is the newest and,
            // with the list sorted newest first, shows in row 0; row ids are assigned 1, 2, … in
            // the same order.
            values.put(MediaStore.Audio.Media.DATE_ADDED, names.length - i);
            main.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        openWorkout();
        AppFlow.click(main, ViewIds.repeat_button);
        ListView list = main.findViewById(ViewIds.recordings_list);
        // Waits for rows on screen, not only the adapter count, so getChildAt can reach every row.
        await(() -> list.getChildCount() == names.length);
        return list;
    }

    private static void delete(ListView list, int row) {
        list.getChildAt(row).findViewById(ViewIds.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void playFor(int seconds) {
        // Steps of 100 ms, ten a second, so each callback posted along the way runs at its own
        // time and not all at once.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    // Waits for the recordings screen's worker thread and runs what it posts.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds. Each round sleeps so the worker thread can
        // run, then idles so what it posted runs on the main looper; the final assertion fails if
        // the condition is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static DataSource clip(String name) {
        return DataSource.toDataSource(GHAMADI + name + ".mp3");
    }

    private void type(int id, String s) {
        ((EditText) main.findViewById(id)).setText(s);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Fragment current() {
        // Whatever fragment currently fills the main container.
        return main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    private SharedPreferences prefs() {
        // The default preferences, where the saved plan is read from.
        return PreferenceManager.getDefaultSharedPreferences(main);
    }
}
