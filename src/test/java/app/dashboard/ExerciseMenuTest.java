/*
 * Robolectric tests reach the exercise area from Home and check which fragment each menu row
 * opens, how the plan lists switch difficulty and keep ticks, the surah and verse at the end of a
 * standard row, DifficultyAdapter's ad rows and level rule, and the static pages' titles and back
 * button. The static helpers open, shown, title, laidOut and line are shared with SettingsTest,
 * which calls them on its own main screen. Each test builds its main screen through
 * AppFlow.mainScreen, so the setup pages run first.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.nativeads.DifficultyAdapter;
import app.quran.practice.ExerciseNineFragment;
import app.quran.practice.PracticeFragment;
import app.quran.practice.ScheduleFragment;
import app.quran.practice.SchedulePlanFragment;
import app.res.StringIds2;
import app.res.ViewIds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilor.schedule.AppFlow;
import com.selrilor.schedule.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home's row nav_exercise, the exercise menu's rows, the plan screens, and the static pages. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseMenuTest {

    /**
     * Shows the fragment on the workout tab through showFragment, then idles the main looper so
     * the transaction commits before the container is read.
     */
    static Fragment open(MainTabActivity main, Fragment fragment) {
        main.showFragment("tab_workout", fragment, true, true);
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    /** Taps a row of Home (or of the screen shown): the screen it opens. */
    static Fragment open(MainTabActivity main, int row) {
        // click already idles the looper, so the new fragment is in the container when shown reads
        // it.
        AppFlow.click(main, row);
        return shown(main);
    }

    static Fragment shown(MainTabActivity main) {
        // The fragment now in the activity's fragment_container; tests compare its class or
        // identity.
        return main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    static String title(MainTabActivity main) {
        // The title is the text of title_text inside the action bar's custom view, not the action
        // bar's own title.
        return ((TextView) main.getSupportActionBar().getCustomView().findViewById(ViewIds.title_text))
                .getText().toString();
    }

    static RecyclerView laidOut(Fragment plan) {
        RecyclerView list = plan.getView().findViewById(ViewIds.recycler_view);
        // Measures the list at 1080 by 20000 pixels so RecyclerView binds far more rows than a
        // phone screen would; without this, findViewHolderForAdapterPosition returns null for rows
        // off screen and line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static String line(RecyclerView list, int position) {
        // Reads the first text line by default, the line that changes with difficulty.
        return line(list, position, ViewIds.difficultyItemFirstLine);
    }

    static String line(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the position has no bound holder, so the list must come
        // from laidOut.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(id)).getText().toString();
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainTabActivity main = AppFlow.mainScreen();
        open(main, ViewIds.nav_exercise);
        assertEquals(main.getString(StringIds2.exerciseTitle), title(main));
        // Rows and expected screens pair by index; each tap is undone by popping the back stack,
        // and the menu fragment must be shown again before the next row.
        int[] rows = {ViewIds.menuItem1, ViewIds.menuItem2, ViewIds.menuItem3, ViewIds.menuItem4,
                ViewIds.menuItem5, ViewIds.menuItem6, ViewIds.menuItem7};
        // menuItem4 and menuItem6 are bound crosswise (as the code says)
        Class<?>[] screens = {ScheduleFragment.class, SchedulePlanFragment.class, PracticeFragment.class,
                PlaceholderTabFragmentB.class, PlaceholderTabFragmentC.class, ExerciseNineFragment.class,
                ToolbarTabFragmentB.class};
        for (int i = 0; i < rows.length; i++) {
            AppFlow.click(main, rows[i]);
            assertEquals(screens[i], shown(main).getClass());
            // popBackStackImmediate runs synchronously, so the menu is back in the container
            // before the assertion reads it.
            main.getSupportFragmentManager().popBackStackImmediate();
            assertEquals(ExerciseMenuFragment.class, shown(main).getClass());
        }
    }

    @Test
    public void planScreensSwitchDifficultyAndKeepTicks() {
        MainTabActivity main = AppFlow.mainScreen();
        open(main, ViewIds.nav_exercise);
        // Four of the seven rows open plan lists; each title is the plan's title string followed
        // by the index plus one, e.g. menuItem6 at i = 3 expects the exercise title with 4
        // appended.
        int[] rows = {ViewIds.menuItem1, ViewIds.menuItem2, ViewIds.menuItem3, ViewIds.menuItem6};
        int[] titles = {StringIds2.schedule_title, StringIds2.plan_title, StringIds2.practice_title,
                StringIds2.exercise_title};
        for (int i = 0; i < rows.length; i++) {
            AppFlow.click(main, rows[i]);
            assertEquals(main.getString(titles[i]) + (i + 1), title(main));
            RecyclerView list = laidOut(shown(main));
            // 32 items fit 30 content rows plus the two ad rows that the adapter test below finds
            // at positions 7 and 22.
            assertEquals(32, list.getAdapter().getItemCount());
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        // Plan 1: row 1 reads "44" (standard), "1" (easy), "93" (hard)
        AppFlow.click(main, ViewIds.menuItem1);
        View page = shown(main).getView();
        RecyclerView list = laidOut(shown(main));
        assertEquals("44", line(list, 1));
        // After each difficulty button the list is laid out again so the rebound row 1 shows the
        // new level's line.
        page.findViewById(ViewIds.easy_button).performClick();
        assertEquals("1", line(laidOut(shown(main)), 1));
        page.findViewById(ViewIds.hard_button).performClick();
        assertEquals("93", line(laidOut(shown(main)), 1));
        // Ticking row 1 of plan 1 must store true under toggle_state_activityr_1_1 in the
        // ToggleState preferences.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.itemToggle).performClick();
        assertTrue(main.getSharedPreferences("ToggleState", Context.MODE_PRIVATE)
                .getBoolean("toggle_state_activityr_1_1", false));
        main.getSupportFragmentManager().popBackStackImmediate();
        // Reopening plan 1 after leaving it shows row 1 still checked while row 2 stays unchecked,
        // so the tick is tied to its row.
        AppFlow.click(main, ViewIds.menuItem1);
        list = laidOut(shown(main));
        assertTrue(((ToggleButton) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(ViewIds.itemToggle)).isChecked());
        assertFalse(((ToggleButton) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(ViewIds.itemToggle)).isChecked());
    }

    /** A standard row ends in the surah and at the verse where its range ends. */
    @Test
    public void standardRowsEndWhereTheirRangeEnds() {
        MainTabActivity main = AppFlow.mainScreen();
        open(main, ViewIds.nav_exercise);
        // plan 2, row 13: Yunus 26 to 70
        AppFlow.click(main, ViewIds.menuItem2);
        // The footer of row 13 names the surah in Arabic.
        assertEquals("يونس", line(laidOut(shown(main)), 13, ViewIds.difficultyItemFooter));
        main.getSupportFragmentManager().popBackStackImmediate();
        // plan 3, row 15: Ash-Shu'ara 111 to its last verse, 227
        AppFlow.click(main, ViewIds.menuItem3);
        // The third line holds the verse where the range ends, here the surah's last.
        assertEquals("227", line(laidOut(shown(main)), 15, ViewIds.difficultyItemThirdLine));
    }

    @Test
    public void difficultyRuleAdRowsAndUnknownLevel() {
        Context context = RuntimeEnvironment.getApplication();
        // Thirty titles and easy and standard lines indexed by content row; every hard line is h.
        // The adapter gets four copies of each level's list and the level string rule.
        List<String> titles = new ArrayList<>(), easy = new ArrayList<>(), standard = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            titles.add("t" + i);
            easy.add("e" + i);
            standard.add("s" + i);
        }
        List<String> hard = Collections.nCopies(30, "h");
        DifficultyAdapter adapter = new DifficultyAdapter(titles, easy, easy, easy, easy,
                standard, standard, standard, standard, hard, hard, hard, hard, context, "rule");
        // View type 1 marks the ad rows at positions 7 and 22.
        assertEquals(1, adapter.getItemViewType(7));
        assertEquals(1, adapter.getItemViewType(22));
        FrameLayout parent = new FrameLayout(context);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        // Position 8 binds content row 7 since one ad row comes before it, giving title t7; the
        // new adapter shows the standard line s7.
        adapter.onBindViewHolder(row, 8);
        TextView first = row.itemView.findViewById(ViewIds.difficultyItemFirstLine);
        assertEquals("t7", ((TextView) row.itemView.findViewById(ViewIds.difficultyItemTitle)).getText().toString());
        assertEquals("s7", first.getText().toString());
        // After setDifficulty easy, rebinding the same position swaps the first line to e7 while
        // the title stays.
        adapter.setDifficulty("easy");
        adapter.onBindViewHolder(row, 8);
        assertEquals("e7", first.getText().toString());
        // any other level leaves the lines as they were
        adapter.setDifficulty("expert");
        // Binding position 9 sets title t8 but the first line still reads e7 from the previous
        // bind, because the same row view is reused and the unknown level writes nothing to it.
        adapter.onBindViewHolder(row, 9);
        assertEquals("t8", ((TextView) row.itemView.findViewById(ViewIds.difficultyItemTitle)).getText().toString());
        assertEquals("e7", first.getText().toString());
    }

    @Test
    public void staticPagesShowTheirPageAndTitle() {
        MainTabActivity main = AppFlow.mainScreen();
        Fragment[] pages = {new PlaceholderTabFragmentA(), new PlaceholderTabFragmentB(),
                new PlaceholderTabFragmentC(), new ToolbarTabFragmentA(), new ToolbarTabFragmentB()};
        int[] titles = {StringIds2.placeholder_a_title, StringIds2.placeholder_b_title, StringIds2.placeholder_c_title, StringIds2.toolbarTabATitle,
                StringIds2.toolbarTabBTitle};
        // Each static page is pushed with open; its root's first child must be a TextView with non
        // empty text, and the action bar's back button must be visible.
        for (int i = 0; i < pages.length; i++) {
            View page = open(main, pages[i]).getView();
            assertEquals(main.getString(titles[i]), title(main));
            assertTrue(((TextView) ((android.view.ViewGroup) page).getChildAt(0)).getText().length() > 0);
            assertEquals(View.VISIBLE, main.getSupportActionBar().getCustomView()
                    .findViewById(ViewIds.back_button).getVisibility());
        }
    }
}
