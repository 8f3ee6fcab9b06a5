/*
 * Drives the deeds tracker end to end under Robolectric, starting from the main screen rather than
 * launching MainActivity directly. setUp clicks the nav item and keeps the Intent the main screen
 * starts, and every test builds MainActivity from that Intent through openTracker, so a second
 * openTracker call reads the same database afresh and shows whether changes were persisted. The
 * helpers find a ViewPager page by its fragment tag, read the Target rows of that page's ListView,
 * and click views inside freshly built rows. The editor round trip (start for result, click save,
 * hand RESULT_OK back) is shared by the add, edit and notification tests.
 */
package org.zendaren.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selrilor.schedule.AppFlow;
import com.selrilor.schedule.MainTabActivity;
import app.res.ViewIds;

import app.data.AppDatabase;
import model.Target;
import ui.adapter.RecordAdapter;
import org.zendaren.todo.service.ServiceReceiver;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The deeds tracker from the start: Home's row s4 opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeedsTrackerTest {

    /**
     * The Intent the main screen started for the deeds nav item; each openTracker call builds a
     * new MainActivity from it, so every tracker starts the way the app starts it.
     */
    private Intent row;

    /**
     * The order matters: the database singleton is cleared and the AsyncTask executor is replaced
     * before the main screen is built, because building it may already touch both.
     */
    @Before
    public void setUp() {
        // A new app data directory per test: forget the previous test's database helper.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        // Background AsyncTask work runs inline on the calling thread, so database loads finish at
        // once; anything they post back to the main looper still needs an idleMainLooper call
        // before assertions can see it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainTabActivity main = AppFlow.mainScreen();
        AppFlow.click(main, ViewIds.nav_deeds);
        // getNextStartedActivity removes the Intent from the shadow's queue; if the click started
        // nothing, row is null and every openTracker call fails.
        row = shadowOf(main).getNextStartedActivity();
    }

    private MainActivity openTracker() {
        // setup() runs the activity through create, start, resume and visible; the looper is then
        // idled so list loads posted during those steps have filled the pages before the caller
        // reads them.
        MainActivity tracker = Robolectric.buildActivity(MainActivity.class, row).setup().get();
        ShadowLooper.idleMainLooper();
        return tracker;
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this finds
     * a page without going through the adapter; it returns null for a page that has not been
     * created, and list() then throws.
     */
    private static Fragment page(MainActivity tracker, int position) {
        return tracker.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.todo_pager + ":" + position);
    }

    private static ListView list(MainActivity tracker, int position) {
        return page(tracker, position).getView().findViewById(A3.Ids.list_view);
    }

    /**
     * Keeps only Target items and skips separator rows, so indexes in the result do not match
     * adapter positions: with a separator at position 3, adapter position 4 is index 3 here.
     */
    private static List<Target> deeds(ListView list) {
        List<Target> deeds = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Target) {
                deeds.add((Target) list.getAdapter().getItem(i));
            }
        }
        return deeds;
    }

    /**
     * getView with a null convertView inflates and binds a new row, so the click reaches the
     * listeners the adapter attaches to that row even though the row is not a child of the
     * ListView; the idle lets the resulting update run.
     */
    private static void clickInRow(ListView list, int position, int id) {
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the editor the way the given click does and returns the Intent it was started with. */
    private static IntentForResult editorStarted(MainActivity tracker) {
        // Removes the next started-for-result entry, so each call matches exactly one click that
        // opened the editor.
        IntentForResult started = shadowOf(tracker).getNextStartedActivityForResult();
        assertEquals(AddTargetActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * Robolectric does not return a finished activity's result to the activity that started it, so
     * after checking the editor finished with RESULT_OK this hands the result to the tracker
     * itself, with null data, and idles so the tracker's reload runs.
     */
    private static void save(MainActivity tracker, IntentForResult started, AddTargetActivity editor) {
        editor.findViewById(R.id.todo_target_save).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(tracker).receiveResult(started.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deedsListSeedsMarksClearsDeletesAndKeepsThem() {
        MainActivity tracker = openTracker();
        ListView list = list(tracker, 0);
        List<Target> seeded = deeds(list);
        // The seeded list holds 38 deeds once separator rows are dropped.
        assertEquals(38, seeded.size());
        assertEquals("صلاة الفجر", seeded.get(0).getTitle());

        // Position 3 is a separator row: tapping it does nothing.
        assertFalse(list.getAdapter().getItem(3) instanceof Target);
        // A null view is allowed here; the tracker's item listener must ignore the separator row,
        // so no activity may be started.
        list.performItemClick(null, 3, 0);
        assertNull(shadowOf(tracker).getNextStartedActivity());

        // Reopening shows which status each button stores: firstButton on row 0 gives status 2 and
        // secondButton on row 1 gives status 1.
        clickInRow(list, 0, app.Ids.firstButton);
        clickInRow(list, 1, app.Ids.secondButton);
        // A done deed has no "partly done" button, nor its word.
        View done = list.getAdapter().getView(0, null, list);
        // The second button is hidden through its parent, which holds the button together with its
        // label.
        assertEquals(View.GONE, ((View) done.findViewById(app.Ids.secondButton).getParent()).getVisibility());
        clickInRow(list, 2, app.Ids.firstButton);
        // Row 2 is marked and then cleared, so after reopening it must read as unchecked.
        clickInRow(list, 2, app.Ids.clearButton);
        clickInRow(list, 4, app.Ids.primaryButton);
        // The delete button asks for confirmation first; only the positive button removes the
        // deed, taking the count from 38 to 37.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(37, deeds(list).size());

        List<Target> reopened = deeds(list(openTracker(), 0));
        assertEquals(37, reopened.size());
        // Adapter position 4 held seeded index 3; deleting it moves seeded index 4 up to index 3
        // in the reloaded list.
        assertEquals(seeded.get(4).getTitle(), reopened.get(3).getTitle());
        assertEquals(2, reopened.get(0).getStatus());
        assertEquals(1, reopened.get(1).getStatus());
        assertFalse(reopened.get(2).isChecked());

        // The same list given twice stays whole, in the adapter and for the caller.
        RecordAdapter adapter = (RecordAdapter) list.getAdapter();
        // setItems is given the same list object it already holds; both the caller's list and the
        // adapter must still have 37 entries afterwards, so the adapter must not empty its
        // argument before copying it.
        adapter.setItems(reopened);
        adapter.setItems(reopened);
        assertEquals(37, reopened.size());
        assertEquals(37, deeds(list).size());
    }

    @Test
    public void categoriesShowTheWeeksCurrentMarksAndFilterTheDeeds() {
        MainActivity tracker = openTracker();
        // Both pages are built at the start: the mark set now shows once the categories page is.
        clickInRow(list(tracker, 0), 0, app.Ids.firstButton);
        ((ViewPager) tracker.findViewById(R.id.todo_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();

        ListView list = list(tracker, 1);
        // Ordered Sunday to Saturday to match Calendar.DAY_OF_WEEK, which runs from SUNDAY = 1 to
        // SATURDAY = 7; subtracting 1 gives the index, so Tuesday (3) picks tuesdayButton.
        int[] days = {app.Ids.sundayButton, app.Ids.mondayButton, app.Ids.tuesdayButton,
                app.Ids.wednesdayButton, app.Ids.thursdayButton, app.Ids.fridayButton, app.Ids.saturdayButton};
        int today = days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Target deed = (Target) list.getAdapter().getItem(i);
            // Before any spinner choice the page lists category 1 only.
            assertEquals(1, deed.getCategory());
            ImageButton mark = list.getAdapter().getView(i, null, list).findViewById(today);
            // Only the deed marked on page 0, which got status 2 from firstButton, shows the
            // status-two image in today's slot; every other deed shows the empty image.
            int expected = deed.getTitle().equals("صلاة الفجر") ? app.Drawables.statusTwoMark : app.Images.emptyMark;
            assertEquals(expected, shadowOf(mark.getDrawable()).getCreatedFromResId());
        }

        Spinner spinner = page(tracker, 1).getView().findViewById(A3.Ids.spinner);
        // The listener is called directly with position 1, which filters to category 2 and leaves
        // 9 deeds.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(9, list.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(2, ((Target) list.getAdapter().getItem(i)).getCategory());
        }

        // Position 4 shows all 38 deeds with no category filter.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 4, 4);
        ShadowLooper.idleMainLooper();
        assertEquals(38, list.getAdapter().getCount());
        // In the order the deeds were added.
        for (int i = 1; i < 38; i++) {
            // Strictly increasing codes mean the unfiltered list keeps insertion order.
            assertTrue(((Target) list.getAdapter().getItem(i - 1)).getCode()
                    < ((Target) list.getAdapter().getItem(i)).getCode());
        }

        // Another tracker opened later does not lend its context to this page's category rows.
        openTracker();
        // Row views of the spinner's adapter must be inflated with the context of the tracker that
        // owns this page, not the most recently opened one.
        assertSame(tracker, spinner.getAdapter().getView(0, null, spinner).getContext());
    }

    @Test
    public void addAndEditADeedPersistAndReloadTheList() {
        MainActivity tracker = openTracker();
        page(tracker, 0).getView().findViewById(A3.Ids.add_button).performClick();
        IntentForResult started = editorStarted(tracker);
        // A new deed is started without a "code" extra; the edit path further down passes the
        // deed's code.
        assertFalse(started.intent.hasExtra("code"));
        AddTargetActivity editor = Robolectric.buildActivity(AddTargetActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.todo_target_title)).setText("Read a page");
        ((Spinner) editor.findViewById(R.id.todo_target_category)).setSelection(2);
        save(tracker, started, editor);

        ListView list = list(tracker, 0);
        // The 38 seeded deeds fill indexes 0 to 37, so the new deed is index 38.
        Target added = deeds(list).get(38);
        assertEquals("Read a page", added.getTitle());
        assertEquals(3, added.getCategory());

        // The added deed is the last adapter row; clicking it opens the editor for that deed,
        // carrying its code.
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        started = editorStarted(tracker);
        assertEquals(added.getCode(), started.intent.getIntExtra("code", 0));
        editor = Robolectric.buildActivity(AddTargetActivity.class, started.intent).setup().get();
        EditText title = editor.findViewById(R.id.todo_target_title);
        // The editor loads the saved deed, so the title field starts with the saved title.
        assertEquals("Read a page", title.getText().toString());
        title.setText("Read two pages");
        save(tracker, started, editor);
        assertEquals("Read two pages", deeds(list).get(38).getTitle());

        // A fresh tracker reloads from the database, so the edited title and the category chosen
        // at creation must both have been stored.
        List<Target> reopened = deeds(list(openTracker(), 0));
        assertEquals(39, reopened.size());
        assertEquals("Read two pages", reopened.get(38).getTitle());
        assertEquals(3, reopened.get(38).getCategory());
    }

    @Test
    public void soundListPreviewsAndReturnsTheChosenAdhan() {
        MainActivity tracker = openTracker();
        page(tracker, 0).getView().findViewById(A3.Ids.add_button).performClick();
        AddTargetActivity editor = Robolectric.buildActivity(AddTargetActivity.class,
                editorStarted(tracker).intent).setup().get();
        editor.findViewById(R.id.todo_target_sound).performClick();
        // The sound button starts the sound list for a result, and that result is later handed
        // back to the editor.
        IntentForResult soundsStarted = shadowOf(editor).getNextStartedActivityForResult();
        SoundListActivity sounds = Robolectric.buildActivity(SoundListActivity.class, soundsStarted.intent)
                .setup().get();

        // A preview plays a sound without finishing the list; only a select button finishes it
        // with a result.
        sounds.findViewById(R.id.preview_bismillah).performClick();
        assertFalse(sounds.isFinishing());
        sounds.findViewById(R.id.select_adzan_madinah).performClick();
        assertTrue(sounds.isFinishing());
        Intent chosen = shadowOf(sounds).getResultIntent();
        // The result carries the raw resource URI under "URI" and the display name under "NAME".
        assertEquals("android.resource://com.selrilor.schedule/raw/adzan_madinah", chosen.getStringExtra("URI"));
        assertEquals("Adzan Madinah", chosen.getStringExtra("NAME"));

        shadowOf(editor).receiveResult(soundsStarted.intent, Activity.RESULT_OK, chosen);
        // Once the result is received, the editor's sound button shows the chosen name.
        assertEquals("Adzan Madinah", ((Button) editor.findViewById(R.id.todo_target_sound)).getText().toString());
    }

    @Test
    public void deedWithNotificationPostsItWhenItsAlarmFires() throws Exception {
        MainActivity tracker = openTracker();
        page(tracker, 0).getView().findViewById(A3.Ids.add_button).performClick();
        IntentForResult started = editorStarted(tracker);
        AddTargetActivity editor = Robolectric.buildActivity(AddTargetActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.todo_target_title)).setText("Evening adhkar");
        ((CheckBox) editor.findViewById(R.id.todo_target_notification)).setChecked(true);
        ((CheckBox) editor.findViewById(R.id.todo_target_vibrate)).setChecked(true);
        editor.findViewById(R.id.todo_target_sound).performClick();
        String sound = "android.resource://com.selrilor.schedule/raw/bismillah";
        // The sound list is skipped here: its result Intent is built by hand with the same two
        // extras the list returns.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("URI", sound).putExtra("NAME", "Bismillah"));
        save(tracker, started, editor);

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Saving a deed with notification on schedules an alarm that repeats once a day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The alarm's PendingIntent targets ServiceReceiver and carries the chosen sound URI and
        // the vibrate flag.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ServiceReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(sound, fired.getStringExtra("soundUri"));
        assertTrue(fired.getBooleanExtra("vibrate", false));
        // Calling onReceive directly stands in for the alarm going off; it must post exactly one
        // notification.
        new ServiceReceiver().onReceive(app, fired);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The notification's text is the deed's title.
        assertEquals("Evening adhkar", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // From API 26 the channel, not the notification, carries sound and vibration.
        NotificationChannel channel = manager.getNotificationChannel(n.getChannelId());
        // The channel must have high importance and carry the chosen sound URI and vibration.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(sound, channel.getSound().toString());
        assertTrue(channel.shouldVibrate());

        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // Tapping the notification opens SplashActivity, which finishes at once and starts
        // MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Saved again with notification off, the deed's alarm is cancelled.
        ListView list = list(tracker, 0);
        // The deed added above is the last row, so clicking it reopens its editor.
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        started = editorStarted(tracker);
        editor = Robolectric.buildActivity(AddTargetActivity.class, started.intent).setup().get();
        ((CheckBox) editor.findViewById(R.id.todo_target_notification)).setChecked(false);
        save(tracker, started, editor);
        // Saving with notification off cancels the deed's alarm, and since it was the only alarm,
        // none is left scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
