/*
 * Checks the learning plan across three activities. LearnActivity turns an amount into a plan and
 * saves days and words per day to the default shared preferences. DaysList shows one row per day
 * and opens LearnWordsList with that day's word range, and LearnWordsList records the completed
 * day. Each test builds one activity, sets input or extras, clicks, and reads back the cost text,
 * the saved preferences and the next started intent. The numbers in all tests agree with a fixed
 * total of 604: 604 / 5 = 120.8, which is shown raw or rounded up to 121.
 */
package com.selrilor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The learning plan, its days and a day's words. */
@RunWith(RobolectricTestRunner.class)
public class LearnPlanTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String cost(LearnActivity learn) {
        return ((TextView) learn.findViewById(R.id.cost)).getText().toString();
    }

    @Test
    public void daysToFinishGiveThePagesADayAndNextOpensTheDays() {
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
        ((EditText) learn.findViewById(R.id.editText)).setText("30");
        // In the default mode the input is a day count: 604 / 30 ≈ 20.13, rounded up to 21 a day.
        assertEquals(learn.getString(R.string.pages_to_save, 21), cost(learn));
        AppFlow.click(learn, R.id.learn_next);
        // Next saves the entered days and the computed daily amount, starts DaysList and finishes
        // this activity.
        assertEquals(30, prefs().getInt("days", 0));
        assertEquals(21, prefs().getInt("words", 0));
        assertEquals(DaysList.class.getName(),
                shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(learn.isFinishing());
    }

    @Test
    public void nextWithoutAnAmountOrWithZeroStaysAndSavesNothing() {
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
        // Both an empty field and 0 must be rejected: nothing is saved, nothing is started and the
        // activity stays open.
        AppFlow.click(learn, R.id.learn_next);
        ((EditText) learn.findViewById(R.id.editText)).setText("0");
        AppFlow.click(learn, R.id.learn_next);
        assertFalse(prefs().contains("days"));
        assertNull(shadowOf(learn).getNextStartedActivity());
        assertFalse(learn.isFinishing());
    }

    @Test
    public void planArithmeticRoundsUpAndTheModeSwitchShowsTheQuotient() {
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
        ((EditText) learn.findViewById(R.id.editText)).setText("5");
        // Five days: 604 / 5 = 120.8, rounded up to 121 a day.
        assertEquals(learn.getString(R.string.pages_to_save, 121), cost(learn));
        AppFlow.click(learn, R.id.wordsPerDayRB);
        // In the words-per-day mode the same 5 is a daily amount, and the raw quotient 120.8 is
        // shown unrounded.
        assertEquals("You finish in 120.8 days", cost(learn));
        ((EditText) learn.findViewById(R.id.editText)).setText("8");
        // Eight a day: 604 / 8 = 75.5, rounded up to 76 days; Next then saves 76 as days and 8 as
        // words.
        assertEquals(learn.getString(R.string.days_to_save, 76), cost(learn));
        AppFlow.click(learn, R.id.learn_next);
        assertEquals(76, prefs().getInt("days", 0));
        assertEquals(8, prefs().getInt("words", 0));
    }

    @Test
    public void daysListShowsThePlanAndADayOpensItsWords() {
        // Three days of four words each, committed so the values are written before the activity
        // reads them.
        prefs().edit().putInt("days", 3).putInt("words", 4).commit();
        DaysList days = Robolectric.buildActivity(DaysList.class).setup().get();
        ListView list = days.findViewById(R.id.list);
        // populateItems makes the ListView build its rows so that getChildAt can return them.
        shadowOf(list).populateItems();
        assertEquals(3, list.getCount());
        assertEquals(1, ((LinearLayout) days.findViewById(R.id.banner_ads)).getChildCount());
        // Rows are labelled from 1, so position 1 shows day 2.
        assertEquals(days.getString(R.string.learn_day, 2), ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        Intent day = shadowOf(days).getNextStartedActivity();
        assertEquals(LearnWordsList.class.getName(), day.getComponent().getClassName());
        // Position 1 at four words a day covers words 5 to 8: start = 1 * 4 + 1 and end = (1 + 1)
        // * 4.
        assertEquals(5, day.getIntExtra("start", 0));
        assertEquals(8, day.getIntExtra("end", 0));
        assertEquals(1, day.getIntExtra("pos", -1));
        assertFalse(day.getBooleanExtra("finished", true));
        // Position 2 is the last of the three days, so its intent is marked finished.
        list.getChildAt(2).performClick();
        assertTrue(shadowOf(days).getNextStartedActivity().getBooleanExtra("finished", false));
    }

    @Test
    public void wordsListShowsTheDaysRowsAndDoneOnlyAdvancesCompleted() {
        Intent day = new Intent(RuntimeEnvironment.getApplication(), LearnWordsList.class)
                .putExtra("start", 2).putExtra("end", 4).putExtra("pos", 2);
        LearnWordsList words = Robolectric.buildActivity(LearnWordsList.class, day).setup().get();
        ListView list = words.findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals(3, list.getCount());
        assertEquals("All praise is for Allah, Lord of the worlds.",
                ((TextView) list.getChildAt(0).findViewById(R.id.learn_word_translation))
                .getText().toString());
        AppFlow.click(words, R.id.learn_done);
        // Done at position 2 records 3 completed days, one more than the position, and returns to
        // DaysList.
        assertEquals(3, prefs().getInt("completed", 0));
        assertEquals(DaysList.class.getName(),
                shadowOf(words).getNextStartedActivity().getComponent().getClassName());

        // an earlier, last ("finished") day leaves completed as it is and just closes
        day.putExtra("pos", 0).putExtra("finished", true);
        // The same intent, now at position 0 and marked finished, rebuilds the screen; completed
        // must stay 3 and no DaysList is started.
        words = Robolectric.buildActivity(LearnWordsList.class, day).setup().get();
        AppFlow.click(words, R.id.learn_done);
        assertEquals(3, prefs().getInt("completed", 0));
        assertNull(shadowOf(words).getNextStartedActivity());
        assertTrue(words.isFinishing());
    }
}
