/*
 * Shows a menu of tappable cards, one per workout tab, and opens the matching fragment when a card
 * is tapped. onCreateView gives each card id in tabIds a listener that holds the card's position.
 * A click uses that position to pick the class from tabClasses and creates it by reflection. It
 * hands the new fragment to the host activity under the tag "tab_workout" and then records an ad
 * click.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrilor.schedule.MyApplication;

import app.res.LayoutIds;
import app.res.StringIds2;
import quiz.InterstitialAds;
import practice.WorkoutTab12Fragment;

public class MenuFragment extends BaseFragment {

    private Context context;
    private MyApplication myApp;

    /**
     * Position i here must match position i in tabClasses, because openTab looks the class up by
     * the same index; both arrays hold 19 entries.
     */
    private final int[] tabIds = {
            ViewIds.workout_tab1,
            ViewIds.workout_tab2,
            ViewIds.workout_tab3, ViewIds.workout_tab4, ViewIds.workout_tab5,
            ViewIds.workout_tab6, ViewIds.workout_tab7, ViewIds.workout_tab8, ViewIds.workout_tab9,
            ViewIds.workout_tab10, ViewIds.workout_tab11, ViewIds.workout_tab12, ViewIds.workout_tab13,
            ViewIds.workout_tab14, ViewIds.workout_tab15, ViewIds.workout_tab16, ViewIds.workout_tab17,
            ViewIds.workout_tab18, ViewIds.workout_tab19
    };

    /**
     * Each class needs a public no-argument constructor for newInstance to succeed.
     */
    private final Class<? extends Fragment>[] tabClasses = new Class[]{
            WorkoutTab1Fragment.class,
            ActivityTwoFragment.class,
            ScheduleThreeFragment.class,
            ScheduleFourFragment.class,
            Activity5Fragment.class,
            ActivitySixFragment.class,
            ActivitySevenFragment2.class,
            ScheduleActivity8Fragment.class,
            Activity9Fragment.class,
            Activity10Fragment2.class,
            HifzScheduleFragment.class,
            WorkoutTab12Fragment.class,
            WorkoutTab13Fragment.class,
            WorkoutTab14Fragment.class,
            ScheduleFragment2.class,
            WorkoutTab16Fragment.class,
            WorkoutTab17Fragment.class,
            ActivityListFragment.class,
            WorkoutTab19Fragment.class
    };

    /**
     * The view argument is unused. If instantiation throws, the trace is printed and nothing is
     * shown, but the ad click is still recorded because recordClick comes after the try block.
     */
    private void openTab(int index, View v) {
        try {
            Fragment fragment = tabClasses[index].newInstance();
            activity.showFragment("tab_workout", fragment, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InterstitialAds.recordClick(getActivity());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity != null ? activity : hostContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.menu_workout_tabs, container, false);
        activity.setTitleRes(StringIds2.schedules_title);
        TextView titleView = view.findViewById(ViewIds.workout_menu_title);
        titleView.setText(getString(StringIds2.schedules_text));

        // ضبط الأحداث للأزرار
        for (int i = 0; i < tabIds.length; i++) {
            // A final copy of the counter lets each lambda keep its own position, e.g. the third
            // card opens tabClasses[2].
            final int index = i;
            // Every id in tabIds must exist in menu_workout_tabs, or card is null and the next
            // line throws.
            LinearLayout card = view.findViewById(tabIds[i]);
            card.setOnClickListener(v -> openTab(index, v));
        }

        // The cast throws unless the application object is a MyApplication.
        myApp = (MyApplication) activity.getApplication();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
    }
}
