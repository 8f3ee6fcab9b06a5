/*
 * Hosts every page in one container: onCreate puts Home there, and showFragment swaps pages
 * through a fragment transaction, optionally recorded on the back stack. Back presses go through
 * onBackTapped, which pops that stack one page at a time and closes the screen once it is empty.
 * hideMenu only changes the menu overlay's visibility.
 */
package com.selrilor.schedule;

import app.dashboard.HomeFragment;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The main screen: one fragment container, Home first; each page replaces the container's page
 * and the previous one stays on the back stack.
 */
public class MainTabActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main_tab);
        // On recreation the fragment manager restores the shown page itself, so adding Home again
        // would put a second copy in the container; Home is not on the back stack, so going back
        // from it finishes.
        if (savedInstanceState == null) {
            showFragment("tab_home", new HomeFragment(), false, false);
        }
    }

    /**
     * Replaces the container's fragment; with addToBackStack the previous one is kept on the back
     * stack, and with animate the change is shown with the standard transition.
     */
    public void showFragment(String tag, Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(ViewIds.fragment_container, fragment, tag);
        if (addToBackStack) {
            // The tag also names the back stack entry; popBackStack in onBackTapped undoes the
            // latest such entry.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /** Hides the menu overlay. */
    public void hideMenu() {
        // GONE also frees the overlay's space in the layout, unlike INVISIBLE.
        findViewById(ViewIds.menu_overlay).setVisibility(View.GONE);
    }

    @Override
    protected void onBackTapped() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }
}
