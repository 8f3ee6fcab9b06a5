/*
 * Builds a menu screen whose nineteen clickable rows each open a different fragment, pairing
 * tabButtonIds with tabFragmentClasses by index, so both arrays must keep the same length and
 * order. onCreateView inflates the layout, sets the titles and gives each row a listener that
 * passes its index to openTab. openTab creates the fragment class at that index by reflection,
 * shows it under the "tab_workout" tag, then records a click for interstitial ads.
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

import app.res.LayoutIds;
import app.res.StringIds2;
import quiz.InterstitialAds;
import practice.TabFragment16;

import com.selrilor.schedule.MyApplication;

public class WorkoutMenuFragment extends BaseFragment {

    private Context context;
    private MyApplication app;

    // All tab IDs
    private final int[] tabButtonIds = {
            ViewIds.tab1, ViewIds.tab2, ViewIds.tab3, ViewIds.tab4, ViewIds.tab5, ViewIds.tab6, ViewIds.tab7, ViewIds.tab8, ViewIds.tab9,
            ViewIds.surahDetail1, ViewIds.surahDetail2, ViewIds.surahDetail3, ViewIds.surahDetail4, ViewIds.surahDetail5,
            ViewIds.surahDetail6, ViewIds.surahDetail7, ViewIds.surahDetail8, ViewIds.surahDetail9, ViewIds.surahDetail10
    };

    // Fragment opened by the tab at the same index
    private final Class<?>[] tabFragmentClasses = {
            Activity1Fragment.class, TabFragment2.class, TabFragment3.class,
            TabFragment4.class, ActivityFiveFragment.class, Activity6Fragment.class,
            ActivitySevenFragment.class, ActivityEightFragment.class, ScheduleActivity9Fragment.class,
            Activity10Fragment.class, Activity11Fragment.class, Activity12Fragment.class,
            Part13Fragment.class, Part14Fragment.class, SurahDetailFragment15.class,
            SurahDetailFragment16.class, TabFragment15.class, TabFragment16.class,
            Activity19Fragment.class
    };

    private void openTab(int index, View v) {
        try {
            // Reflection needs a public no-argument constructor. For example, index 14 is
            // ViewIds.surahDetail6 and creates SurahDetailFragment15.
            Fragment fragment = (Fragment) tabFragmentClasses[index].newInstance();
            activity.showFragment("tab_workout", fragment, true, true);
        } catch (Exception e) {
            // If creation fails, the exception is only printed and no fragment is shown, but the
            // click below is still recorded.
            e.printStackTrace();
        }
        InterstitialAds.recordClick(requireActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = (activity != null) ? activity : appContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.workout_menu, container, false);

        // Set the title and the header text
        activity.setTitleRes(StringIds2.history);
        TextView tabTitle = view.findViewById(ViewIds.tab_title);
        tabTitle.setText(getString(StringIds2.manhaj));

        // Attach click listeners
        for (int i = 0; i < tabButtonIds.length; i++) {
            // The lambda needs an effectively final copy of the loop variable, so each listener
            // keeps its own row index.
            int index = i;
            // Each id in tabButtonIds must exist in the workout_menu layout inflated above.
            LinearLayout child = view.findViewById(tabButtonIds[i]);
            child.setOnClickListener(v -> openTab(index, v));
        }
        app = (MyApplication) activity.getApplication();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
    }

}
