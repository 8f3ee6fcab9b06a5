/*
 * Sets up the process-wide state the deeds pages share, the AppDatabase instance and the AppStyles
 * typeface, then shows TargetListFragment and CategoryListFragment as two titled pages of a
 * ViewPager backed by fixed arrays.
 */
package org.zendaren.todo;

import D3.CategoryListFragment;
import D3.TargetListFragment;

import app.data.AppDatabase;
import app.data.DatabaseHelper;

import util.AppStyles;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The deeds tracker: the deeds list and the categories' week view as the two pages of a ViewPager.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages read the shared database, so it is set up before they can be restored.
        AppDatabase.initializeInstance(new DatabaseHelper(getApplicationContext()));
        // Also assigned before super.onCreate, so it is in place before any restored fragment
        // builds its views.
        AppStyles.typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_activity_main);

        final Fragment[] pages = {new TargetListFragment(), new CategoryListFragment()};
        // Parallel to pages: titles[i] is the title of pages[i], so the two arrays change
        // together.
        final int[] titles = {R.string.todo_page_deeds, R.string.todo_page_categories};
        ViewPager pager = findViewById(R.id.todo_pager);
        // Only the visible page is resumed; the other stays started until swiped to.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
