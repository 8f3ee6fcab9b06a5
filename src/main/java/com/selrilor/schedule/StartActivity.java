/*
 * Shows the five setup pages, WelcomeFragment through ScheduleSetupFragment, as swipeable pages of
 * a ViewPager whose adapter hands out fragments from a fixed array.
 */
package com.selrilor.schedule;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.schedule.ui.NextStepFragment;
import app.schedule.ui.OptionsFragment;
import app.schedule.ui.ProgressFragment;
import app.schedule.ui.ScheduleSetupFragment;
import app.schedule.ui.WelcomeFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The launcher: the setup pages in a ViewPager. ScheduleSetupFragment opens the main screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_start);
        // The array order is the page order; getItem indexes it and getCount bounds it, so a new
        // page needs only a new entry here.
        final Fragment[] pages = {new WelcomeFragment(), new NextStepFragment(),
                new ProgressFragment(), new OptionsFragment(), new ScheduleSetupFragment()};
        ViewPager pager = findViewById(ViewIds.view_pager);
        // With this behavior only the visible page reaches the resumed state; the others stay
        // started until swiped to.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the pager has no fragment for this position yet; after
                // recreation the pager reuses its restored fragments instead.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
