/*
 * Opens the planner's three stage menus from Home and checks each entry's fragment class and list
 * shape: 32 items with ad rows at 7 and 22. Further tests tick a row and reopen its stage, press
 * the button that swaps column sets, and read range text from rows. The helpers assume each
 * stage's root holds the RecyclerView as child 0 and the switch button as child 1, and that rows
 * carry itemFirstLine through itemFooter and an itemToggle. Every tap and back step idles the main
 * looper before anything is read.
 */
package app.quran.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import com.selrilor.schedule.AppFlow;
import com.selrilor.schedule.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The three stage menus, opened from Home through the planner, and the stages' day tables. */
@RunWith(RobolectricTestRunner.class)
public class StageSchedulesTest {

    private MainTabActivity main;

    @Before
    public void setUp() {
        // A fresh main screen per test, built by walking setup before each test method.
        main = AppFlow.mainScreen();
    }

    @Test
    public void partsMenuOpensEachPart() {
        // Entry ids pair by index with the expected classes, here the five parts.
        checkMenu(ViewIds.default_layout,
                new int[]{ViewIds.tab_one, ViewIds.tab_two, ViewIds.tab_three, ViewIds.tab_four, ViewIds.tab_five},
                TabOneFragment.class, SurahFragment.class, fragment.TabThreeFragment.class,
                TabFourFragment.class, TabFiveFragment.class);
    }

    @Test
    public void stagesMenuOpensEachStage() {
        // Nineteen entries in order, tab1 to tab9 then surahDetail1 to surahDetail10.
        checkMenu(ViewIds.hifz_layout,
                new int[]{ViewIds.tab1, ViewIds.tab2, ViewIds.tab3, ViewIds.tab4, ViewIds.tab5, ViewIds.tab6,
                        ViewIds.tab7, ViewIds.tab8, ViewIds.tab9, ViewIds.surahDetail1, ViewIds.surahDetail2,
                        ViewIds.surahDetail3, ViewIds.surahDetail4, ViewIds.surahDetail5, ViewIds.surahDetail6,
                        ViewIds.surahDetail7, ViewIds.surahDetail8, ViewIds.surahDetail9, ViewIds.surahDetail10},
                Activity1Fragment.class, TabFragment2.class, TabFragment3.class, TabFragment4.class,
                ActivityFiveFragment.class, Activity6Fragment.class, ActivitySevenFragment.class,
                ActivityEightFragment.class, ScheduleActivity9Fragment.class, Activity10Fragment.class,
                Activity11Fragment.class, Activity12Fragment.class, Part13Fragment.class, Part14Fragment.class,
                SurahDetailFragment15.class, SurahDetailFragment16.class, TabFragment15.class,
                practice.TabFragment16.class, Activity19Fragment.class);
    }

    @Test
    public void schedulesMenuOpensEachSchedule() {
        checkMenu(ViewIds.revision_layout,
                new int[]{ViewIds.workout_tab1, ViewIds.workout_tab2, ViewIds.workout_tab3, ViewIds.workout_tab4,
                        ViewIds.workout_tab5, ViewIds.workout_tab6, ViewIds.workout_tab7, ViewIds.workout_tab8,
                        ViewIds.workout_tab9, ViewIds.workout_tab10, ViewIds.workout_tab11, ViewIds.workout_tab12,
                        ViewIds.workout_tab13, ViewIds.workout_tab14, ViewIds.workout_tab15, ViewIds.workout_tab16,
                        ViewIds.workout_tab17, ViewIds.workout_tab18, ViewIds.workout_tab19},
                WorkoutTab1Fragment.class, ActivityTwoFragment.class, ScheduleThreeFragment.class,
                ScheduleFourFragment.class, Activity5Fragment.class, ActivitySixFragment.class,
                ActivitySevenFragment2.class, ScheduleActivity8Fragment.class, Activity9Fragment.class,
                Activity10Fragment2.class, HifzScheduleFragment.class, practice.WorkoutTab12Fragment.class,
                WorkoutTab13Fragment.class, WorkoutTab14Fragment.class, ScheduleFragment2.class,
                WorkoutTab16Fragment.class, WorkoutTab17Fragment.class, ActivityListFragment.class,
                WorkoutTab19Fragment.class);
    }

    /** A tick is saved under the stage's own key and row, so it is back on reopening that stage only. */
    @Test
    public void tickedRowStaysTickedAfterReopening() {
        open(ViewIds.hifz_layout);
        // Ticks row 1 of stage 2; after reopening, row 1 is checked and row 0 is not, and stage
        // 3's row 1 stays unchecked since each stage keeps its own key.
        toggle(openEntry(ViewIds.tab2), 1).performClick();
        back();
        Fragment stage = openEntry(ViewIds.tab2);
        assertTrue(toggle(stage, 1).isChecked());
        assertFalse(toggle(stage, 0).isChecked());
        back();
        assertFalse(toggle(openEntry(ViewIds.tab3), 1).isChecked());
    }

    /** The button swaps the column sets; a row on a collapse list is merged only in its own set. */
    @Test
    public void buttonSwitchesTheColumnSet() {
        open(ViewIds.revision_layout);
        Fragment stage = openEntry(ViewIds.workout_tab1);
        // Row 1's four lines joined with bars; the first column set fills all four.
        assertEquals("البقرة|6|16|1 إلى 5", lines(stage, 1));
        // Row 0's second line is gone in the first set and visible in the second.
        assertEquals(View.GONE, row(stage, 0).findViewById(ViewIds.itemSecondLine).getVisibility());
        button(stage).performClick();
        // Idle after the click so the list rebinds before it is read.
        ShadowLooper.idleMainLooper();
        // In the second set row 1 reads a dash in each of the four lines.
        assertEquals("-|-|-|-", lines(stage, 1));
        assertEquals(View.VISIBLE, row(stage, 0).findViewById(ViewIds.itemSecondLine).getVisibility());
        button(stage).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("البقرة|6|16|1 إلى 5", lines(stage, 1));
    }

    /** A revision range ends the page before its row starts; a review starts where a day starts. */
    @Test
    public void rowsShowTheRangeBeforeThem() {
        open(ViewIds.hifz_layout);
        // stage 5's row 29 starts at 149, stage 19's row 21 at 248 (an ad row comes before both)
        assertTrue(lines(openEntry(ViewIds.tab5), 30).endsWith("|1 إلى 148"));
        back();
        assertTrue(lines(openEntry(ViewIds.surahDetail10), 21).endsWith("|1 إلى 247"));
        // Popping the whole stack returns to Home, which open needs before tapping the planner row
        // again.
        main.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        open(ViewIds.default_layout);
        Fragment partOne = openEntry(ViewIds.tab_one);
        // Part one shows the review text only after its button switches the column set.
        button(partOne).performClick();
        ShadowLooper.idleMainLooper();
        // day 13 reviews from day 9's start
        assertTrue(lines(partOne, 13).startsWith("من البقرة 253، إلى آل عمران 83"));
    }

    private void checkMenu(int menu, int[] ids, Class<?>... stages) {
        // Checks the two arrays pair up before the loop indexes both.
        assertEquals(stages.length, ids.length);
        open(menu);
        for (int i = 0; i < ids.length; i++) {
            Fragment stage = openEntry(ids[i]);
            assertSame(stages[i], stage.getClass());
            // 30 days and the two ad rows at 7 and 22
            RecyclerView.Adapter<?> adapter = list(stage).getAdapter();
            assertEquals(32, adapter.getItemCount());
            // The product is 1 when both positions report view type 1, e.g. 1 times 1.
            assertEquals(1, adapter.getItemViewType(7) * adapter.getItemViewType(22));
            back();
        }
    }

    /** Home's planner row, then the planner's row that opens the menu. */
    private void open(int plannerRow) {
        // Taps Home's planner row, so Home must be shown when this is called.
        AppFlow.click(main, ViewIds.nav_planner);
        AppFlow.click(main, plannerRow);
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    private Fragment openEntry(int id) {
        AppFlow.click(main, id);
        return current();
    }

    private void back() {
        main.getSupportFragmentManager().popBackStackImmediate();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(Fragment stage) {
        // Child 0 of the stage's root is taken as the list; a different child order throws
        // ClassCastException.
        return (RecyclerView) ((ViewGroup) stage.getView()).getChildAt(0);
    }

    private static View button(Fragment stage) {
        // Child 1 of the root is the button that swaps column sets.
        return ((ViewGroup) stage.getView()).getChildAt(1);
    }

    /** Lays the list out in a tall window first, so the rows further down have views too. */
    private static View row(Fragment stage, int position) {
        RecyclerView list = list(stage);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Returns the holder's view; a position still not bound gives null and the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ToggleButton toggle(Fragment stage, int position) {
        return row(stage, position).findViewById(ViewIds.itemToggle);
    }

    private static String lines(Fragment stage, int position) {
        View row = row(stage, position);
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{ViewIds.itemFirstLine, ViewIds.itemSecondLine, ViewIds.itemThirdLine, ViewIds.itemFooter}) {
            // Separators go between lines only, e.g. lines a, b, c and d give a|b|c|d.
            text.append(text.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }
}
