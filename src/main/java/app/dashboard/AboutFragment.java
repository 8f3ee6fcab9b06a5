/*
 * Reads versionName of the installed package, formats it into the version label and sets the
 * host's title; onResume runs on every return, so setBackVisible is requested each time.
 */
package app.dashboard;

import app.base.BaseFragment;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * About page: the app's name and its version.
 */
public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_about, container, false);
        String version;
        try {
            // The activity field was set by BaseFragment.onAttach, which runs before this; flags 0
            // asks for basic package info.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Failure leaves the version blank, so the label still shows, with an empty slot.
            version = "";
        }
        ((TextView) view.findViewById(ViewIds.about_version)).setText(getString(StringIds2.about_version, version));
        activity.setTitleRes(StringIds2.about_title);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
    }
}
