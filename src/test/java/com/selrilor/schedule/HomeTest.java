/*
 * Drives the app's main tab screen under Robolectric and checks what Home shows and what it
 * starts. It covers prayer times for the saved place, the refreshable verse, salawat and dua
 * panels with copying, the tasbeeh counter and its milestones, the time-of-day panel, store and
 * share links, and the navigation rows. Most tests get a ready screen from AppFlow and press views
 * through AppFlow.click, then read results back from view text, shared preferences, the clipboard,
 * toasts, the latest dialog and the next started intent. Expected prayer times come from
 * PrayerSettingsTest.today, so Home's times must come out of the same calculator inputs for the
 * strings to match.
 */
package com.selrilor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.res.StringIds;
import app.res.StringIds2;
import app.res.ViewIds;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import prayertimes.CalculationMethod;
import prayertimes.PrayerTimes;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String text(MainTabActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Joins five of Home's time views in a fixed order, leaving out maghrib; the PrayerTimes
     * overload below joins the same five fields in the same order, so one string comparison checks
     * all of them at once.
     */
    private static String times(MainTabActivity main) {
        return text(main, ViewIds.home_fajr_time) + " " + text(main, ViewIds.home_sunrise_time) + " " + text(main, ViewIds.home_dhuhr_time) + " "
                + text(main, ViewIds.home_asr_time) + " " + text(main, ViewIds.home_isha_time);
    }

    private static String times(PrayerTimes t) {
        return t.fajr() + " " + t.sunrise() + " " + t.dhuhr() + " " + t.asr() + " " + t.isha();
    }

    @Test
    public void showsTodaysTimesForTheSavedPlaceAndAgainOnResume() {
        // The intent the setup flow started last is reused to build the main screen, so the screen
        // starts exactly as it does after setup.
        Intent next = shadowOf(AppFlow.walkSetup("10")).getNextStartedActivity();
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, next).setup();
        // Runs whatever the screen posted while starting, so the times are in their views before
        // they are read.
        ShadowLooper.idleMainLooper();
        // nothing saved: Makkah with Umm al-Qura
        assertEquals(times(PrayerSettingsTest.today(21.4225f, 39.8262f, CalculationMethod.presets.ummAlQura())),
                times(controller.get()));

        // The method is saved under its picker name, the same names PrayerSettingsTest checks;
        // commit writes synchronously, so the values are there before resume.
        PrayerSettingsTest.azan().edit().putFloat("latitude", 30.0444f).putFloat("longitude", 31.2357f)
                .putString("method", "KARACHI_HANAF").commit();
        // Pause then resume must be enough for Home to read the place and method again; if it did
        // not recompute, the Makkah times would still be shown and the assertion would fail.
        controller.pause().resume();
        assertEquals(times(PrayerSettingsTest.today(30.0444f, 31.2357f, CalculationMethod.presets.karachiHanafi())),
                times(controller.get()));
    }

    @Test
    public void panelsRefreshAndTheVerseIsCopied() {
        MainTabActivity main = AppFlow.mainScreen();
        // Each pair is a panel's refresh button and the text view that button changes.
        int[][] panels = {{ViewIds.verse_refresh, ViewIds.verse_title}, {ViewIds.salawat_refresh, ViewIds.salawat_text}, {ViewIds.dua_refresh, ViewIds.dua_text}};
        for (int[] panel : panels) {
            Set<String> seen = new HashSet<>();
            // Twenty presses per panel; the check passes only if at least two different texts
            // appeared and none was empty, so a refresh that kept one text or cleared it fails.
            for (int i = 0; i < 20; i++) {
                AppFlow.click(main, panel[0]);
                seen.add(text(main, panel[1]));
            }
            assertTrue(seen.size() > 1 && !seen.contains(""));
        }
        assertFalse(text(main, ViewIds.verse_text).isEmpty());
        assertFalse(text(main, ViewIds.dua_title).isEmpty());

        // Copying puts the text of the verse title view, not the verse_text view, into the
        // clipboard's first item and confirms with a toast.
        AppFlow.click(main, ViewIds.verse_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(main, ViewIds.verse_title), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(StringIds2.home_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tasbeehCountsHighlightsTheTabsAtMilestonesAndResets() {
        MainTabActivity main = AppFlow.mainScreen();
        // tabs and labels are indexed by milestone: after milestone n, tabs 0 to n are highlighted
        // and the button shows labels[n].
        TextView[] tabs = {main.findViewById(ViewIds.tasbeeh_tab_one), main.findViewById(ViewIds.tasbeeh_tab_two), main.findViewById(ViewIds.tasbeeh_tab_three)};
        int[] labels = {StringIds2.tasbeeh_milestone_one, StringIds2.tasbeeh_milestone_two, StringIds2.tasbeeh_milestone_three};
        int highlight = ContextCompat.getColor(main, StringIds.tasbeeh_tab_highlight_text);
        // Milestones fall every three taps here, so counts 3, 6 and 9 are checked after each
        // group.
        for (int milestone = 0; milestone < 3; milestone++) {
            for (int i = 0; i < 3; i++) {
                AppFlow.click(main, ViewIds.tasbeeh_button);
            }
            // Advances the main looper's clock by half a second so updates delayed after the taps
            // have run before the views are read.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(String.valueOf(3 * (milestone + 1)), text(main, ViewIds.tasbeeh_count));
            assertEquals(main.getString(labels[milestone]), text(main, ViewIds.tasbeeh_button));
            for (int tab = 0; tab < 3; tab++) {
                // Tab n is highlighted exactly when n <= milestone; for example, at milestone 1
                // tabs 0 and 1 are highlighted and tab 2 is not.
                assertEquals(tab <= milestone, tabs[tab].getCurrentTextColor() == highlight);
            }
        }
        // Three more taps bring the count to 12, after which the button and the first tab are
        // hidden.
        for (int i = 0; i < 3; i++) {
            AppFlow.click(main, ViewIds.tasbeeh_button);
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, main.findViewById(ViewIds.tasbeeh_button).getVisibility());
        assertEquals(View.GONE, tabs[0].getVisibility());

        // Pressing the tasbeeh_empty view restores the tapping state: the button comes back with
        // its first label and the first tab gets its normal colour again.
        AppFlow.click(main, ViewIds.tasbeeh_empty);
        assertEquals(View.GONE, main.findViewById(ViewIds.tasbeeh_empty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.tasbeeh_button).getVisibility());
        assertEquals(main.getString(StringIds2.tasbeeh_tap), text(main, ViewIds.tasbeeh_button));
        assertEquals(ContextCompat.getColor(main, StringIds.tasbeeh_tab_one_text), tabs[0].getCurrentTextColor());
        // the kept total goes on
        AppFlow.click(main, ViewIds.tasbeeh_button);
        // Twelve taps before the reset plus this one give 13, both on screen and in the
        // TasbeehPreferences count, so the reset clears only the milestone display.
        assertEquals("13", text(main, ViewIds.tasbeeh_count));
        assertEquals(13, main.getSharedPreferences("TasbeehPreferences", Context.MODE_PRIVATE).getInt("count", 0));
    }

    @Test
    public void moodPanelShowsTheTimeOfDay() {
        MainTabActivity main = AppFlow.mainScreen();
        // Hours 4 to 11 map to morning, 12 to 17 to afternoon, and the rest, including 0 to 3, to
        // evening; for example, hour 3 expects the evening text.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int expected = hour >= 4 && hour < 12 ? R.string.mood_morning
                : hour < 18 && hour >= 12 ? R.string.mood_afternoon : R.string.mood_evening;
        assertEquals(main.getString(expected), text(main, ViewIds.mood_text));
        // The panel must set an icon and a background as well as its text.
        assertTrue(((ImageView) main.findViewById(ViewIds.mood_icon)).getDrawable() != null);
        assertTrue(main.findViewById(ViewIds.mood_section).getBackground() != null);
    }

    @Test
    public void programmesStoreRowsRateAndShareOpenTheirPages() {
        MainTabActivity main = AppFlow.mainScreen();
        AppFlow.click(main, ViewIds.btn_programmes);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.programme_wird).performClick();
        // A programme row starts a view intent with a market: link for its package.
        assertEquals("market://details?id=com.wird.pro", shadowOf(main).getNextStartedActivity().getDataString());
        AppFlow.click(main, ViewIds.calendar_section);
        assertEquals("market://details?id=calendar.agenda.planner", shadowOf(main).getNextStartedActivity().getDataString());

        // no store on this machine, only a browser: the web pages open instead
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true), set just above, makes startActivity fail for intents that no
        // activity resolves, so market: links can't open; registering this browser for https view
        // intents gives the fallback web page a target.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With the store unresolved, both the section and the rate row must fall back to the https
        // details page of the same package.
        AppFlow.click(main, ViewIds.jigsaw_section);
        assertEquals("https://play.google.com/store/apps/details?id=org.puzzle.jigsawarena",
                shadowOf(main).getNextStartedActivity().getDataString());
        AppFlow.click(main, ViewIds.nav_rate_one);
        assertEquals("https://play.google.com/store/apps/details?id=com.selrilor.schedule",
                shadowOf(main).getNextStartedActivity().getDataString());

        // Resolution checks are turned off again so the share chooser can start without a
        // registered target.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        AppFlow.click(main, ViewIds.nav_share_one);
        // Share starts a chooser; the actual send intent is wrapped in its EXTRA_INTENT, and its
        // text is the share message followed directly by the app's package name.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(StringIds2.share_message) + "com.selrilor.schedule", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The plan row's save: with no amount it stays and keeps the plan; 30 pages a day save 21 days. */
    @Test
    public void planSettingsSaveNeedsAnAmount() {
        MainTabActivity main = AppFlow.mainScreen();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        AppFlow.click(main, ViewIds.nav_plan_settings);
        AppFlow.click(main, ViewIds.plan_save_button);
        // Days must still read 61 after the empty save and the container must still hold the
        // settings fragment, so a rejected save neither writes nor navigates.
        assertEquals(61, prefs.getInt("days", 0));
        assertEquals("app.res.PlanSettingsFragment", shownClass(main));
        ((EditText) main.findViewById(ViewIds.plan_amount_input)).setText("30");
        AppFlow.click(main, ViewIds.plan_save_button);
        assertEquals(21, prefs.getInt("days", 0));
        // After a valid save, the container holds the progress fragment in place of the settings.
        assertEquals("app.res.ProgressFragment", shownClass(main));
    }

    /**
     * Returns the class name of whatever fragment currently fills the main container; throws a
     * NullPointerException if the container is empty.
     */
    private static String shownClass(MainTabActivity main) {
        return main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).getClass().getName();
    }

    @Test
    public void navigationRowsOpenTheirScreens() {
        MainTabActivity main = AppFlow.mainScreen();
        // Each row pairs a navigation view id with the class name of the fragment it must put into
        // the container.
        Object[][] rows = {{ViewIds.nav_exercise, "app.dashboard.ExerciseMenuFragment"},
                {ViewIds.nav_notes, "app.dashboard.PlaceholderTabFragmentA"}, {ViewIds.nav_planner, "app.quran.practice.PlannerTabFragment"},
                {ViewIds.nav_plan_settings, "app.res.PlanSettingsFragment"}, {ViewIds.nav_progress, "app.res.ProgressFragment"},
                {ViewIds.nav_settings, "app.dashboard.SettingsFragment"}, {ViewIds.nav_quizzes, "app.dashboard.WorkoutMenuFragment"}};
        for (Object[] row : rows) {
            AppFlow.click(main, (Integer) row[0]);
            assertEquals(row[1], main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                    .getClass().getName());
            // Pops the row's screen and drains the looper so Home is back in the container before
            // the next row is clicked.
            main.getSupportFragmentManager().popBackStackImmediate();
            ShadowLooper.idleMainLooper();
        }
        // The deeds row starts another app's activity instead of a fragment, so it is checked
        // through the started intent's component.
        AppFlow.click(main, ViewIds.nav_deeds);
        assertEquals("org.zendaren.todo.MainActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
