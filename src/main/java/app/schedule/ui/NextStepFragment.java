/*
 * Shows a page whose Next button moves the hosting activity's ViewPager from its current page to
 * the following one.
 */
package app.schedule.ui;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class NextStepFragment extends Fragment {
    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_next_step, container, false);

        // Searched in the activity's views because the view inflated just above is not attached
        // yet; with no match, pager stays null and onNextClick does nothing.
        pager = getActivity().findViewById(ViewIds.view_pager);

        // Next button
        LinearLayout nextButton = view.findViewById(ViewIds.next_button);
        nextButton.setOnClickListener(this::onNextClick);

        return view;
    }

    private void onNextClick(View v) {
        if (pager != null) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}
