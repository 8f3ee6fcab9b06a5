/*
 * Shows a list of twenty-four rows. Tapping a row creates a fresh instance of the fragment class
 * at the same position in tabClasses, passes it to activity.showFragment with "tab_workout", and
 * then records the click with InterstitialAds. tabIds and tabClasses are parallel arrays, so they
 * must stay the same length and keep the same order.
 */
package app.dashboard;

import quiz.InterstitialAds;

import app.res.LayoutIds;
import app.res.StringIds2;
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

public class TabListFragment extends BaseFragment {

    private Context context;
    /**
     * These are the row view ids in display order. The row at index i opens tabClasses[i]; for
     * example, tab_row_14 sits at index 13 and opens NasToggle14Fragment.
     */
    private final int[] tabIds = new int[]{
            ViewIds.tab_row_1, ViewIds.tab_row_2, ViewIds.tab_row_3, ViewIds.tab_row_4,
            ViewIds.tab_row_5, ViewIds.tab_row_6, ViewIds.tab_row_7, ViewIds.tab_row_8,
            ViewIds.tab_row_9, ViewIds.tab_row_10, ViewIds.tab_row_11, ViewIds.tab_row_12,
            ViewIds.tab_row_13, ViewIds.tab_row_14, ViewIds.tab_row_15, ViewIds.tab_row_16,
            ViewIds.tab_row_17, ViewIds.tab_row_18, ViewIds.tab_row_19, ViewIds.tab_row_20,
            ViewIds.tab_row_21, ViewIds.tab_row_22, ViewIds.tab_row_23, ViewIds.tab_row_24
    };
    // Fragment opened by the row at the same position in tabIds
    private final Class[] tabClasses = new Class[]{
        NasSetting1Fragment.class, ToggleFragmentI.class, ToggleFragmentK.class,
        NasToggleFragment.class, NasDayToggleFragment5.class, NasDayToggleFragment6.class,
        NasDayToggleFragment7.class, Nas8ToggleFragment.class, Nas9ToggleFragment.class,
        NasTogglesFragment10.class, NasTogglesFragment11.class, NasTogglesFragment12.class,
        NasTogglesFragment13.class, NasToggle14Fragment.class, NasToggle15Fragment.class,
        NasToggle16Fragment.class, NasToggle17Fragment.class, NasSetting18Fragment.class,
        NasSetting19Fragment.class, NasSetting20Fragment.class, ToggleFragmentA.class,
        ToggleFragmentC.class, ToggleFragmentE.class, ToggleFragmentG.class
};
    private MyApplication app;

    /**
     * newInstance needs each listed class to have an accessible no-argument constructor. Any
     * failure, including an index past the end of tabClasses or a class that is not a Fragment, is
     * caught and only printed. The click is still recorded afterwards, whether or not a fragment
     * was shown.
     */
    private void openTab(int index, View v) {
        try {
            Fragment fragment = (Fragment) tabClasses[index].newInstance();
            activity.showFragment("tab_workout", fragment, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InterstitialAds.recordClick(requireActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity != null) {
            context = activity;
        } else {
            context = baseContext;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.tab_list, container, false);
        activity.setTitleRes(StringIds2.tab_list_title);
        ((TextView) view.findViewById(ViewIds.header_text)).setText(getString(StringIds2.tab_list_header));
        // The tab_list layout must contain a LinearLayout for every id in tabIds. index is copied
        // on each pass so that each click lambda keeps its own row position.
        for (int i = 0; i < tabIds.length; i++) {
            LinearLayout item = view.findViewById(tabIds[i]);
            int index = i;
            item.setOnClickListener(v -> openTab(index, v));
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
