/*
 * Shows a menu of five workout tabs and opens the matching fragment when one is tapped. tabIds and
 * tabFragments are parallel arrays, so the view at position i opens the class at position i. The
 * class is built by reflection and passed to the host activity's showFragment, and each tap then
 * records an interstitial click.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;
import fragment.TabThreeFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import quiz.InterstitialAds;
import app.res.LayoutIds;
import app.res.StringIds2;

import com.selrilor.schedule.MyApplication;

public class WorkoutTabsFragment extends BaseFragment {


    private Context context;
    private MyApplication app;

    /**
     * Order matters: the tab at each index here opens the class at the same index in tabFragments.
     */
    private final int[] tabIds = {
            ViewIds.tab_one,
            ViewIds.tab_two,
            ViewIds.tab_three,
            ViewIds.tab_four,
            ViewIds.tab_five
    };

    private final Class<?>[] tabFragments = {
            TabOneFragment.class,
            SurahFragment.class,
            TabThreeFragment.class,
            TabFourFragment.class,
            TabFiveFragment.class
    };
    public WorkoutTabsFragment() {
        // Required empty public constructor
    }

    /**
     * newInstance needs a public no-argument constructor; if creation fails, the error is printed,
     * no fragment is shown, and the click is still recorded.
     */
    private void onTabClicked(int index, View v) {
        try {
            activity.showFragment("tab_workout", (Fragment) tabFragments[index].newInstance(), true, true);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(
                LayoutIds.fragment_workout_tabs,
                container,
                false
        );

        // The title is set both on the host activity and on the layout's own title_text view.
        activity.setTitleRes(StringIds2.workout_title);

        TextView title =
                view.findViewById(ViewIds.title_text);

        title.setText(getString(StringIds2.workout_title));

        for (int i = 0; i < tabIds.length; i++) {
            LinearLayout btn = view.findViewById(tabIds[i]);

            int index = i; // obrigatório no Java (lambda)
            btn.setOnClickListener(v -> onTabClicked(index, v));

        }

        app =
                (MyApplication) activity.getApplication();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
    }

}
