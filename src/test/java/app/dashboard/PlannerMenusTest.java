/*
 * Walks each of the planner's three menus row by row: every row must open a screen whose first
 * toggle saves true under prefix_i_0 in PreferenceStore, and back must return the very same menu
 * fragment. ADDED pins the exact class for slots that list one; other slots only need to open and
 * save. A second test checks a saved toggle is shown checked again only on the screen that saved
 * it.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.nativeads.PreferenceStore;
import app.res.ViewIds;

import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrilor.schedule.AppFlow;
import com.selrilor.schedule.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The planner's three menus and their toggle screens. Each menu is opened with the call the
 * planner's row makes, through Home's planner row and PlannerTabFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerMenusTest {

    /**
     * JUnit makes a new instance for each test, so each test walks setup afresh.
     */
    private final MainTabActivity main = AppFlow.mainScreen();

    /** The screens the menus name that were written for them, by slot. */
    private static final String ADDED = " caw_2_CawSetting2Fragment caw_3_CawSetting3Fragment"
            + " caw_4_CawSetting4Fragment caw_6_CawSetting6Fragment caw_23_CawSetting23Fragment"
            + " caw_24_CawSetting24Fragment nas_2_ToggleFragmentI nas_3_ToggleFragmentK"
            + " nas_21_ToggleFragmentA nas_22_ToggleFragmentC nas_23_ToggleFragmentE"
            + " nas_24_ToggleFragmentG ";

    @Test
    public void everyRowOpensTheScreenOfItsSlotAndBackReturns() throws Exception {
        checkMenu(ViewIds.plan_layout, "key_", 24, "caw_");
        checkMenu(ViewIds.test_layout, "tab_row_", 24, "nas_");
        checkMenu(ViewIds.notes_layout, "key_", 10, "key_");
    }

    /** Row i's screen saves its first toggle under prefix_i_0; the rows of the added screens open them. */
    private void checkMenu(int plannerRow, String row, int rows, String prefix) throws Exception {
        Fragment menu = open(plannerRow);
        for (int i = 1; i <= rows; i++) {
            // Resolves the row's view id by reflection, e.g. row key_ and i = 5 read field
            // ViewIds.key_5; a missing field throws and fails the test.
            AppFlow.click(main, ViewIds.class.getField(row + i).getInt(null));
            String name = shown().getClass().getSimpleName();
            String slot = " " + prefix + i + "_";
            // Only slots listed in ADDED check the class; elsewhere the name only labels assertion
            // failures.
            if (ADDED.contains(slot)) {
                assertTrue(name, ADDED.contains(slot + name + " "));
            }
            toggle(0).performClick();
            // The key uses the menu's prefix, not its row name, e.g. the notes menu's row key_3
            // saves key_3_0.
            assertTrue(name, PreferenceStore.getInstance().getBoolean(prefix + i + "_0"));
            back();
            // assertSame requires back to restore the same menu instance, not a fresh one.
            assertSame(menu, shown());
        }
    }

    @Test
    public void togglesShowAgainOnReopenOnlyOnTheirOwnScreen() {
        open(ViewIds.plan_layout);
        AppFlow.click(main, ViewIds.key_5);
        toggle(3).performClick();
        // caw_5_3 joins slot 5's prefix with toggle 3.
        assertTrue(PreferenceStore.getInstance().getBoolean("caw_5_3"));
        back();
        AppFlow.click(main, ViewIds.key_5);
        assertTrue(toggle(3).isChecked());
        // A checked toggle shows the toggle_on string as its text.
        assertEquals(main.getString(com.selrilor.schedule.R.string.toggle_on), toggle(3).getText());
        assertFalse(toggle(4).isChecked());
        back();
        AppFlow.click(main, ViewIds.key_6);
        // Slot 6 keeps its own keys, so its toggle 3 stays unchecked.
        assertFalse(toggle(3).isChecked());
    }

    /** Back to Home, its planner row, then the planner's row: the menu it opens. */
    private Fragment open(int plannerRow) {
        // Pops every entry, so each menu is opened from Home rather than from the menu shown
        // before.
        main.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        AppFlow.click(main, ViewIds.nav_planner);
        AppFlow.click(main, plannerRow);
        return shown();
    }

    /** The action bar's back, as the user taps it. */
    private void back() {
        // Taps back_area, the view the user touches, rather than popping the stack directly, then
        // idles so the pop finishes.
        main.getSupportActionBar().getCustomView().findViewById(ViewIds.back_area).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    private ToggleButton toggle(int i) {
        // Toggle views are looked up by the resource name toggle_ plus the index.
        return shown().getView().findViewById(
                main.getResources().getIdentifier("toggle_" + i, "id", main.getPackageName()));
    }
}
