/*
 * Shows a menu of seven rows, each opening a different exercise screen by handing a new fragment
 * instance to tabActivity.showFragment under the "tab_workout" tag. Each click is also passed to
 * InterstitialAds.recordClick with tabHost, which onCreate takes from tabActivity when it is set
 * and from activity otherwise. onResume sets the title and shows the back button whenever the menu
 * comes back to the front.
 */
package app.dashboard;

import quiz.InterstitialAds;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds2;

import app.quran.practice.ScheduleFragment;
import app.quran.practice.SchedulePlanFragment;
import app.quran.practice.PracticeFragment;
import app.quran.practice.ExerciseNineFragment;

import app.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selrilor.schedule.MyApplication;

public class ExerciseMenuFragment extends BaseFragment {
    /**
     * Host handed to InterstitialAds on every click and used for the title in onResume; it is
     * assigned in onCreate.
     */
    com.selrilor.schedule.BaseActivity tabHost;
    private MyApplication app;
    private RelativeLayout row1;
    private RelativeLayout row2;
    private RelativeLayout row3;
    private RelativeLayout row4;
    private RelativeLayout row5;
    private RelativeLayout row6;
    private RelativeLayout row7;

    /**
     * These static helpers are called by the anonymous listeners of rows 5 to 7; each one forwards
     * to the matching private show method of the fragment passed in.
     */
    static void openExerciseTen(ExerciseMenuFragment exerciseMenuFragment) {
        exerciseMenuFragment.showExerciseTen();
    }

    static void openExerciseEleven(ExerciseMenuFragment exerciseMenuFragment) {
        exerciseMenuFragment.showExerciseEleven();
    }

    static void openExerciseTwelve(ExerciseMenuFragment exerciseMenuFragment) {
        exerciseMenuFragment.showExerciseTwelve();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.tabActivity != null) {
            this.tabHost = this.tabActivity;
        } else {
            this.tabHost = this.activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds.exerciseMenu, viewGroup, false);
        this.row1 = view.findViewById(ViewIds.menuItem1);
        this.row2 = view.findViewById(ViewIds.menuItem2);
        this.row3 = view.findViewById(ViewIds.menuItem3);
        // Row numbers and item ids do not line up here. row4 takes menuItem6 and row6 takes
        // menuItem4, so menuItem6 opens ExerciseNineFragment, menuItem4 opens
        // PlaceholderTabFragmentB and menuItem5 opens PlaceholderTabFragmentC.
        this.row4 = view.findViewById(ViewIds.menuItem6);
        this.row5 = view.findViewById(ViewIds.menuItem5);
        this.row6 = view.findViewById(ViewIds.menuItem4);
        this.row7 = view.findViewById(ViewIds.menuItem7);
        // Rows 1 to 4 show their screen first and record the click afterwards. Rows 5 to 7, below,
        // record the click before showing.
        this.row1.setOnClickListener(v -> onExerciseSixClicked(v));
        this.row2.setOnClickListener(v -> onExerciseSevenClicked(v));
        this.row3.setOnClickListener(v -> onExerciseEightClicked(v));
        this.row4.setOnClickListener(v -> onExerciseNineClicked(v));
        this.row5.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                InterstitialAds.recordClick(ExerciseMenuFragment.this.tabHost);
                ExerciseMenuFragment.openExerciseTen(ExerciseMenuFragment.this);
            }
        });
        this.row6.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                InterstitialAds.recordClick(ExerciseMenuFragment.this.tabHost);
                ExerciseMenuFragment.openExerciseEleven(ExerciseMenuFragment.this);
            }
        });
        this.row7.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                InterstitialAds.recordClick(ExerciseMenuFragment.this.tabHost);
                ExerciseMenuFragment.openExerciseTwelve(ExerciseMenuFragment.this);
            }
        });
        // getApplication is read through tabActivity, as is every showFragment call. These
        // paths need it non-null even though onCreate allows for its absence.
        this.app = (MyApplication) this.tabActivity.getApplication();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void clearState() {
    }

    private void onExerciseSixClicked(View v) {
        showExerciseSix();
        InterstitialAds.recordClick(this.tabHost);
    }

    private void onExerciseSevenClicked(View v) {
        showExerciseSeven();
        InterstitialAds.recordClick(this.tabHost);
    }

    private void onExerciseEightClicked(View v) {
        showExerciseEight();
        InterstitialAds.recordClick(this.tabHost);
    }

    private void onExerciseNineClicked(View v) {
        showExerciseNine();
        InterstitialAds.recordClick(this.tabHost);
    }

    /**
     * Each show method creates a new fragment on every call, so tapping a row twice passes two
     * separate instances to showFragment, each with the same tag and flags.
     */
    private void showExerciseSix() {
        this.tabActivity.showFragment("tab_workout", new ScheduleFragment(), true, true);
    }

    private void showExerciseSeven() {
        this.tabActivity.showFragment("tab_workout", new SchedulePlanFragment(), true, true);
    }

    private void showExerciseEight() {
        this.tabActivity.showFragment("tab_workout", new PracticeFragment(), true, true);
    }

    private void showExerciseNine() {
        this.tabActivity.showFragment("tab_workout", new ExerciseNineFragment(), true, true);
    }

    /**
     * Ten, Eleven and Twelve open PlaceholderTabFragmentC, PlaceholderTabFragmentB and
     * ToolbarTabFragmentB. These classes come from this package rather than from
     * app.quran.practice.
     */
    private void showExerciseTen() {
        this.tabActivity.showFragment("tab_workout", new PlaceholderTabFragmentC(), true, true);
    }

    private void showExerciseEleven() {
        this.tabActivity.showFragment("tab_workout", new PlaceholderTabFragmentB(), true, true);
    }

    private void showExerciseTwelve() {
        this.tabActivity.showFragment("tab_workout", new ToolbarTabFragmentB(), true, true);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearState();
        // The title is set through tabHost and the back button through tabActivity, both on every
        // onResume rather than once at view creation.
        this.tabHost.setTitleRes(StringIds2.exerciseTitle);
        this.tabActivity.setBackVisible(true);
    }
}
