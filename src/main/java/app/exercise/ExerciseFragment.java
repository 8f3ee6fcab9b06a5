/*
 * Inflates the help layout and sets its title, and holds no other state or behavior.
 */
package app.exercise;

import app.base.BaseFragment;
import app.res.LayoutIds;
import app.res.StringIds2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Help page: how to use the app, as plain text.
 */
public class ExerciseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_help, container, false);
        activity.setTitleRes(StringIds2.help_title);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control shows again on return to this page.
        activity.setBackVisible(true);
    }
}
