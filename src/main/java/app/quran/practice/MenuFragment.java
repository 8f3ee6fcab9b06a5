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

/**
 * Menu of 19 cards; each card opens one WorkoutTab fragment.
 */
public class MenuFragment extends BaseFragment {

    private Context context;
    private MyApplication myApp;

    /**
     * Paired by position with tabClasses: the card at tabIds[i] opens tabClasses[i]. Both arrays
     * need 19 entries in matching order.
     */
    private final int[] tabIds = {
            ViewIds.W0,
            ViewIds.h1,
            ViewIds.n1, ViewIds.o1, ViewIds.p1,
            ViewIds.q1, ViewIds.r1, ViewIds.s1, ViewIds.t1,
            ViewIds.X0, ViewIds.Y0, ViewIds.Z0, ViewIds.a1,
            ViewIds.b1, ViewIds.c1, ViewIds.d1, ViewIds.e1,
            ViewIds.f1, ViewIds.g1
    };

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
     * Each class needs a public no-argument constructor. If creation fails, the stack trace is
     * printed and no switch happens, but the click still reaches InterstitialAds.recordClick.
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
        View view = inflater.inflate(LayoutIds.T, container, false);
        activity.setTitleRes(StringIds2.schedules_title);
        TextView tab11 = view.findViewById(ViewIds.u3);
        tab11.setText(getString(StringIds2.schedules_text));

        // ضبط الأحداث للأزرار
        for (int i = 0; i < tabIds.length; i++) {
            // The lambda can only capture an effectively final variable, so each card keeps its
            // own copy of the index.
            final int index = i;
            LinearLayout card = view.findViewById(tabIds[i]);
            card.setOnClickListener(v -> openTab(index, v));
        }

        myApp = (MyApplication) activity.getApplication();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
    }
}
