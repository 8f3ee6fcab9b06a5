/*
 * Builds a question page where picking an answer reveals more of the page. onCreateView inflates
 * the layout, hides twelve group layouts and collects each group's option text views, then binds
 * every option through bindOptionViews. A tap runs selectOption, which highlights the tapped
 * option alone within its group and shows that group's layout. The Next button advances the
 * activity's ViewPager by one page.
 */
package app.schedule.ui;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class OptionsFragment extends Fragment {
    /**
     * Found in the hosting activity's views, not this fragment's, so it stays null if the activity
     * has no such view; onNextClick checks for that.
     */
    private ViewPager pager;
    /**
     * Group layouts 1 to 12 start GONE in onCreateView; each becomes visible once an option of the
     * matching group is tapped, and nothing here hides it again.
     */
    private LinearLayout firstLayout, group1Layout, group2Layout;
    private LinearLayout group3Layout, group4Layout, group5Layout;
    private LinearLayout group6Layout, group7Layout, group8Layout,
            group9Layout, group10Layout, group11Layout, group12Layout;

    /**
     * One array of option views per group, in the order of the option ids; each array is both the
     * set selectOption resets and the set bound to that group's listener. group11Views holds two
     * options, the others four.
     */
    private TextView[] group1Views, group2Views, group3Views, group4Views, group5Views,
            group6Views, group7Views, group8Views,
            group9Views, group10Views, group11Views, group12Views;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_options, container, false);

        // Searched in the activity's view hierarchy because the inflated view is not attached yet;
        // a miss leaves pager null and Next inert.
        pager = getActivity().findViewById(ViewIds.view_pager);

        // Next button
        LinearLayout nextButton = view.findViewById(ViewIds.next_button);
        nextButton.setOnClickListener(this::onNextClick);

        // Initialize layouts
        firstLayout = view.findViewById(ViewIds.group_layout_0);
        group1Layout = view.findViewById(ViewIds.group_layout_1);
        group2Layout = view.findViewById(ViewIds.group_layout_2);
        group3Layout = view.findViewById(ViewIds.group_layout_3);
        group4Layout = view.findViewById(ViewIds.group_layout_4);
        group5Layout = view.findViewById(ViewIds.group_layout_5);
        group6Layout = view.findViewById(ViewIds.group_layout_6);
        group7Layout = view.findViewById(ViewIds.group_layout_7);
        group8Layout = view.findViewById(ViewIds.group_layout_8);
        group9Layout = view.findViewById(ViewIds.group_layout_9);
        group10Layout = view.findViewById(ViewIds.group_layout_10);
        group11Layout = view.findViewById(ViewIds.group_layout_11);
        group12Layout = view.findViewById(ViewIds.group_layout_12);

        // Hide groups initially
        group1Layout.setVisibility(View.GONE);
        // Hiding happens before any listener is set, so every group starts GONE whatever the
        // layout file says; only selectOption shows them again.
        group2Layout.setVisibility(View.GONE);
        group3Layout.setVisibility(View.GONE);
        group4Layout.setVisibility(View.GONE);
        group5Layout.setVisibility(View.GONE);
        group6Layout.setVisibility(View.GONE);
        group7Layout.setVisibility(View.GONE);
        group8Layout.setVisibility(View.GONE);
        group9Layout.setVisibility(View.GONE);
        group10Layout.setVisibility(View.GONE);
        group11Layout.setVisibility(View.GONE);
        group12Layout.setVisibility(View.GONE);

        // Initialize option arrays
        group1Views = new TextView[]{
                view.findViewById(ViewIds.group1_option1), view.findViewById(ViewIds.group1_option2),
                view.findViewById(ViewIds.group1_option3), view.findViewById(ViewIds.group1_option4)
        };
        group2Views = new TextView[]{
                view.findViewById(ViewIds.group2_option1), view.findViewById(ViewIds.group2_option2),
                view.findViewById(ViewIds.group2_option3), view.findViewById(ViewIds.group2_option4)
        };
        group3Views = new TextView[]{
                view.findViewById(ViewIds.group3_option1), view.findViewById(ViewIds.group3_option2),
                view.findViewById(ViewIds.group3_option3), view.findViewById(ViewIds.group3_option4)
        };
        group4Views = new TextView[]{
                view.findViewById(ViewIds.group4_option1), view.findViewById(ViewIds.group4_option2),
                view.findViewById(ViewIds.group4_option3), view.findViewById(ViewIds.group4_option4)
        };
        group5Views = new TextView[]{
                view.findViewById(ViewIds.group5_option1), view.findViewById(ViewIds.group5_option2),
                view.findViewById(ViewIds.group5_option3), view.findViewById(ViewIds.group5_option4)
        };
        group6Views = new TextView[]{
                view.findViewById(ViewIds.group6_option1), view.findViewById(ViewIds.group6_option2),
                view.findViewById(ViewIds.group6_option3), view.findViewById(ViewIds.group6_option4)
        };
        group7Views = new TextView[]{
                view.findViewById(ViewIds.group7_option1), view.findViewById(ViewIds.group7_option2),
                view.findViewById(ViewIds.group7_option3), view.findViewById(ViewIds.group7_option4)
        };
        group8Views = new TextView[]{
                view.findViewById(ViewIds.group8_option1), view.findViewById(ViewIds.group8_option2),
                view.findViewById(ViewIds.group8_option3), view.findViewById(ViewIds.group8_option4)
        };
        group9Views = new TextView[]{
                view.findViewById(ViewIds.group9_option1), view.findViewById(ViewIds.group9_option2),
                view.findViewById(ViewIds.group9_option3), view.findViewById(ViewIds.group9_option4)
        };
        group10Views = new TextView[]{
                view.findViewById(ViewIds.group10_option1), view.findViewById(ViewIds.group10_option2),
                view.findViewById(ViewIds.group10_option3), view.findViewById(ViewIds.group10_option4)
        };
        // Group 11 has only two options; selectOption loops over whatever the array holds, so a
        // shorter group needs no special case.
        group11Views = new TextView[]{
                view.findViewById(ViewIds.group11_option1), view.findViewById(ViewIds.group11_option2)
        };
        group12Views = new TextView[]{
                view.findViewById(ViewIds.group12_option1), view.findViewById(ViewIds.group12_option2),
                view.findViewById(ViewIds.group12_option3), view.findViewById(ViewIds.group12_option4)
        };

        // Assign click listeners for each group
        bindOptionViews(group1Views, group1Layout);
        // Each group's options reveal the layout passed with them, so changing a pair here changes
        // which part of the page a tap shows.
        bindOptionViews(group2Views, group2Layout);
        bindOptionViews(group3Views, group3Layout);
        bindOptionViews(group4Views, group4Layout);
        bindOptionViews(group5Views, group5Layout);
        bindOptionViews(group6Views, group6Layout);
        bindOptionViews(group7Views, group7Layout);
        bindOptionViews(group8Views, group8Layout);
        bindOptionViews(group9Views, group9Layout);
        bindOptionViews(group10Views, group10Layout);
        bindOptionViews(group11Views, group11Layout);
        bindOptionViews(group12Views, group12Layout);

        return view;
    }

    /**
     * Moves to the page after the current one, and does nothing when the pager was not found.
     */
    private void onNextClick(View v) {
        if (pager != null) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    /**
     * Taps on option 1 then option 3 of a group leave only option 3 with the selected background.
     * selectedView must be one of group's views, or an outside view is highlighted while every
     * option of the group shows as unselected.
     */
    private static void selectOption(TextView[] group, View targetLayout, View selectedView) {
        // Reset all options to normal
        for (TextView option : group) {
            // Resetting all, rather than only the previous choice, means no field has to remember
            // the last selection.
            option.setBackgroundResource(DrawableIds.option_background);
        }
        // Highlight selected option
        selectedView.setBackgroundResource(DrawableIds.option_selected_background);

        // Show target layout after selection
        if (targetLayout.getVisibility() == View.GONE)
            targetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each listener captures its own group and target and gets the tapped view as v, so one lambda
     * serves all twelve groups; a new view from onCreateView gets fresh listeners.
     */
    private void bindOptionViews(TextView[] group, View targetLayout) {
        for (TextView option : group) {
            option.setOnClickListener(v -> selectOption(group, targetLayout, v));
        }
    }
}
