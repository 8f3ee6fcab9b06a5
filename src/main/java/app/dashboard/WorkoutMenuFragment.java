/*
 * Shows a menu of five rows, each opening its own screen by handing a new fragment to
 * tabActivity.showFragment under the "tab_workout" tag. Every row first passes the click to
 * InterstitialAds.recordClick with tabHost and then shows its screen. tabHost is set in onCreate
 * from tabActivity, or from activity when tabActivity is null. onResume sets the title and back
 * button each time the menu comes back.
 */
package app.dashboard;

import quiz.QuizFragment;
import quiz.QuizFragment2;
import quiz.QuizFragment3;
import quiz.InterstitialAds;
import quiz.QuizFragment4;
import quiz.VerseOrderFragment;

import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selrilor.schedule.MyApplication;

public class WorkoutMenuFragment extends BaseFragment {
    /**
     * Host used for click recording and for the title in onResume; it is assigned in onCreate.
     */
    com.selrilor.schedule.BaseActivity tabHost;
    private MyApplication app;
    private RelativeLayout row1;
    private RelativeLayout row2;
    private RelativeLayout row3;
    private RelativeLayout row4;
    private RelativeLayout row5;

    /**
     * Static helper used by row1's anonymous listener; it forwards to the private showExerciseOne.
     */
    static void openExerciseOne(WorkoutMenuFragment workoutMenuFragment) {
        workoutMenuFragment.showExerciseOne();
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
        View view = layoutInflater.inflate(LayoutIds.workoutMenu, viewGroup, false);
        this.row1 = view.findViewById(ViewIds.menuItem1);
        this.row2 = view.findViewById(ViewIds.menuItem2);
        this.row3 = view.findViewById(ViewIds.menuItem3);
        this.row4 = view.findViewById(ViewIds.menuItem4);
        this.row5 = view.findViewById(ViewIds.menuItem5);
        // row1 alone uses an anonymous listener routed through openExerciseOne, while rows 2 to 5
        // use lambdas. All five record the click before showing their screen.
        this.row1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                InterstitialAds.recordClick(WorkoutMenuFragment.this.tabHost);
                WorkoutMenuFragment.openExerciseOne(WorkoutMenuFragment.this);
            }
        });
        this.row2.setOnClickListener(v-> onExerciseTwoClicked(v));
        this.row3.setOnClickListener(v-> onExerciseThreeClicked(v));
        this.row4.setOnClickListener(v-> onExerciseFourClicked(v));
        this.row5.setOnClickListener(v-> onExerciseFiveClicked(v));
        // This line and each show method dereference tabActivity, so these paths need it non-null
        // even though onCreate allows for its absence.
        this.app = (MyApplication) this.tabActivity.getApplication();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void clearState() {
    }

    private void onExerciseTwoClicked(View v) {
        InterstitialAds.recordClick(this.tabHost);
        showExerciseTwo();
    }

    private void onExerciseThreeClicked(View v) {
        InterstitialAds.recordClick(this.tabHost);
        showExerciseThree();
    }

    private void onExerciseFourClicked(View v) {
        InterstitialAds.recordClick(this.tabHost);
        showExerciseFour();
    }

    private void onExerciseFiveClicked(View v) {
        InterstitialAds.recordClick(this.tabHost);
        showExerciseFive();
    }

    /**
     * Class numbers are offset from the rows. row1 opens QuizFragment4 and row2 opens
     * VerseOrderFragment, while rows 3, 4 and 5 open QuizFragment, QuizFragment2 and
     * QuizFragment3.
     */
    private void showExerciseOne() {
        this.tabActivity.showFragment("tab_workout", new QuizFragment4(), true, true);
    }

    /**
     * Every show method builds a new fragment on each call, so a second tap on the same row passes
     * a new instance to showFragment.
     */
    private void showExerciseTwo() {
        this.tabActivity.showFragment("tab_workout", new VerseOrderFragment(), true, true);
    }

    private void showExerciseThree() {
        this.tabActivity.showFragment("tab_workout", new QuizFragment(), true, true);
    }

    private void showExerciseFour() {
        this.tabActivity.showFragment("tab_workout", new QuizFragment2(), true, true);
    }

    private void showExerciseFive() {
        this.tabActivity.showFragment("tab_workout", new QuizFragment3(), true, true);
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
        this.tabHost.setTitleRes(StringIds2.workoutTitle);
        this.tabActivity.setBackVisible(true);
    }
}
