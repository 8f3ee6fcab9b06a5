/*
 * Drives StartActivity's ViewPager setup with the page buttons a user would press, then builds
 * MainTabActivity from the intent setup starts, so tests reach the main screen as the app would.
 * Every click idles the main looper, so posted work and page changes finish before the next view
 * lookup on the pager.
 */
package com.selrilor.schedule;

import static org.robolectric.Shadows.shadowOf;

import app.res.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;


/** Test helper: walks the setup pages with their own buttons and opens the main screen. */
public final class AppFlow {

    private AppFlow() {
    }

    /** Taps the view with the given id in the activity's window and runs what it posts. */
    public static void click(Activity activity, int id) {
        // Throws NullPointerException if the id is not in the activity's window.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the five setup pages with the given daily amount in days mode; returns the setup activity. */
    public static StartActivity walkSetup(String amount) {
        // Order matters: each click moves the pager to the page holding the next button.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = start.findViewById(ViewIds.view_pager);
        clickOnPage(start, pager, ViewIds.continue_button);
        clickOnPage(start, pager, ViewIds.next_button);
        clickOnPage(start, pager, ViewIds.progress_start_layout);
        // Advances the looper clock 11 seconds so delayed work on the progress page runs before
        // progress_done_layout is pressed.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        clickOnPage(start, pager, ViewIds.progress_done_layout);
        // Picks option 1 in each of the twelve groups, by field names group1_option1 to
        // group12_option1.
        for (int group = 1; group <= 12; group++) {
            clickOnPage(start, pager, ViewIds.class, "group" + group + "_option1");
        }
        clickOnPage(start, pager, ViewIds.next_button);
        EditText input = currentPage(pager).findViewById(ViewIds.amount_input);
        // The amount is typed into the current page's amount_input before continue submits it.
        input.setText(amount);
        clickOnPage(start, pager, ViewIds.continue_button);
        return start;
    }

    /** The main screen, opened from the setup pages as the app does. */
    public static MainTabActivity mainScreen() {
        // The setup activity's next started intent is the one that opens the main screen; the
        // amount used is 10.
        Intent next = shadowOf(walkSetup("10")).getNextStartedActivity();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The view of the page the pager is on (its adapter tags each page by position). */
    static android.view.View currentPage(ViewPager pager) {
        StartActivity start = (StartActivity) pager.getContext();
        // Pages are found by FragmentPagerAdapter's tag android:switcher: plus pager id and
        // position, so this needs a pager adapter that tags pages that way.
        return start.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem())
                .getView();
    }

    private static void clickOnPage(Activity activity, ViewPager pager, int id) {
        currentPage(pager).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickOnPage(Activity activity, ViewPager pager, Class<?> holder, String name) {
        try {
            clickOnPage(activity, pager, holder.getField(name).getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
