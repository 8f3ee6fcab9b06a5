/*
 * Shows the first page, whose continue button moves the activity's ViewPager one page forward.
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

public class WelcomeFragment extends Fragment {

    private ViewPager pager;
    private LinearLayout nextButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_welcome, container, false);

        // Looked up in the activity's views, since the fragment's inflated view is not attached
        // yet; if absent, pager stays null and onNextClick ignores the tap.
        pager = getActivity().findViewById(ViewIds.view_pager);
        nextButton = view.findViewById(ViewIds.continue_button);
        nextButton.setOnClickListener(this::onNextClick);

        return view;
    }

    private void onNextClick(View v) {
        if (pager != null) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}
