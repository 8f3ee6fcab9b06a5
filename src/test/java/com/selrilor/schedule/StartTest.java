/*
 * Covers start-up and the setup flow: the objects the application sets for the whole process, the
 * action bar's title and back button, then the ViewPager pages of StartActivity. Pages are found
 * through AppFlow.currentPage and driven by clicks and typed text, and the progress page's timed
 * fill is run by advancing the main looper's clock. The last tests use AppFlow.walkSetup to pass
 * every page, then read the plan from the default SharedPreferences keys "days", "words" and
 * "num". The day counts assume 604 pages, rounded up.
 */
package com.selrilor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.nativeads.PreferenceStore;
import app.res.StringIds2;
import app.res.ViewIds;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationSetsUpProcessState() {
        // These are static fields filled when Robolectric creates the application, before any
        // activity is built.
        assertNotNull(MyApplication.getAppContext());
        assertNotNull(MyApplication.clickAnimation);
        assertNotNull(PreferenceStore.getInstance());
        assertNotNull(BaseActivity.robotoBold);
    }

    @Test
    public void actionBarShowsTheTitleAndBack() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TextView title = main.getSupportActionBar().getCustomView().findViewById(ViewIds.title_text);
        assertEquals(main.getString(StringIds2.default_title), title.getText().toString());
        // setBackVisible acts on the action bar's custom view, and the back button is read from
        // that same view.
        main.setBackVisible(true);
        assertEquals(View.VISIBLE,
                main.getSupportActionBar().getCustomView().findViewById(ViewIds.back_button).getVisibility());
    }

    @Test
    public void progressPageFillsTheBarThenShowsDone() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = start.findViewById(ViewIds.view_pager);
        // Each click moves the pager on one page, so the current page is looked up again before
        // the next click; two clicks reach the progress page.
        AppFlow.currentPage(pager).findViewById(ViewIds.continue_button).performClick();
        AppFlow.currentPage(pager).findViewById(ViewIds.next_button).performClick();
        View page = AppFlow.currentPage(pager);
        assertEquals(View.GONE, page.findViewById(ViewIds.progress_done_layout).getVisibility());
        page.findViewById(ViewIds.progress_start_layout).performClick();
        // Eleven seconds of looper time run the fill to its end, after which the bar must sit at
        // 35, the label at 100%, and the done layout must show.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(35, ((SeekBar) page.findViewById(ViewIds.progress_seek_bar)).getProgress());
        assertEquals("100%", ((TextView) page.findViewById(ViewIds.progress_percent_text)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.progress_done_layout).getVisibility());

        // the pager drops the page's view two pages on and makes a new one on coming back
        pager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        page = AppFlow.currentPage(pager);
        page.findViewById(ViewIds.progress_start_layout).performClick();
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.progress_done_layout).getVisibility());
    }

    @Test
    public void optionsRevealTheNextGroup() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = start.findViewById(ViewIds.view_pager);
        // false skips the scroll animation, so one idle is enough for index 3 to become the
        // current page.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        View page = AppFlow.currentPage(pager);
        // Each group starts hidden, and picking an option in the group before it reveals only the
        // next one.
        assertEquals(View.GONE, page.findViewById(ViewIds.group_layout_1).getVisibility());
        page.findViewById(ViewIds.group1_option2).performClick();
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.group_layout_1).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.group_layout_2).getVisibility());
    }

    @Test
    public void setupShowsTheDayCount() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = start.findViewById(ViewIds.view_pager);
        // Index 4 is the page where the amount is typed.
        pager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        View page = AppFlow.currentPage(pager);
        ((EditText) page.findViewById(ViewIds.amount_input)).setText("8");
        // Pages mode: 604 / 8 = 75.5, rounded up to 76 days.
        assertEquals(start.getString(StringIds2.days_mode_live_result, 76),
                ((TextView) page.findViewById(ViewIds.result_text)).getText().toString());
        ((RadioButton) page.findViewById(ViewIds.words_mode_radio)).setChecked(true);
        ((EditText) page.findViewById(ViewIds.amount_input)).setText("30");
        // Words mode takes the amount as a day count: 604 / 30 = 20.13, rounded up to 21 a day.
        assertEquals(start.getString(StringIds2.words_mode_live_result, 21),
                ((TextView) page.findViewById(ViewIds.result_text)).getText().toString());
        // a lone point is no number yet: the result hides, as for an empty field
        ((EditText) page.findViewById(ViewIds.amount_input)).setText(".");
        assertEquals(View.GONE, page.findViewById(ViewIds.result_text).getVisibility());
    }

    @Test
    public void walkingTheSetupSavesThePlanAndOpensTheMainScreen() {
        // With "10": 604 / 10 = 60.4 gives 61 days, and "words" and "num" both keep the typed 10.
        StartActivity start = AppFlow.walkSetup("10");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(61, prefs.getInt("days", 0));
        assertEquals(10, prefs.getInt("words", 0));
        assertEquals(10, prefs.getInt("num", 0));
        // getNextStartedActivity returns the intent passed to startActivity; isFinishing shows the
        // setup screen closed itself after starting the main screen.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    /** A decimal is saved as previewed; zero, like an empty field, saves the default 10. */
    @Test
    public void setupSavesADecimalAndTakesZeroAsTheDefault() {
        AppFlow.walkSetup("7.5");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // 604 / 7.5 = 80.53 gives 81 days, and the stored amount is 7.5 rounded to 8.
        assertEquals(81, prefs.getInt("days", 0));
        assertEquals(8, prefs.getInt("words", 0));
        // The same SharedPreferences object is read again. Zero falls back to 10, so the plan is
        // again 61 days.
        AppFlow.walkSetup("0");
        assertEquals(61, prefs.getInt("days", 0));
        assertEquals(10, prefs.getInt("words", 0));
    }
}
