/*
 * Shows plan progress as the percentage of completed days read from the default shared
 * preferences, above a list of days built by a schedule adapter. onCreateView reads the day, word
 * and completed counts and draws the bar once. It then registers a listener that redraws the bar
 * whenever "completed" changes, and onDestroyView removes that listener. The context used for
 * preferences and the AdManager is chosen in onCreate, so onCreateView relies on onCreate having
 * run first.
 */
package app.res;

import app.base.BaseFragment;
import app.nativeads.ScheduleGridAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrilor.schedule.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

public class ProgressFragment extends BaseFragment {
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView percentText;
    private int totalDays;
    private int totalWords;
    private Context context;
    private final List<String> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Held here because the preferences keep their listeners only weakly.
    private SharedPreferences.OnSharedPreferenceChangeListener completedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the host activity and falls back to attachedContext; both are inherited from
        // BaseFragment.
        if (mainActivity != null) context = mainActivity;
        else context = attachedContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_plan_progress, container, false);

        mainActivity.setTitleRes(StringIds2.progress_title);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // All counts default to 0 when absent; a totalDays of 0 makes updateProgress return early,
        // leaving the bar at its layout state.
        totalDays = prefs.getInt("days", 0);
        totalWords = prefs.getInt("words", 0);
        int completed = prefs.getInt("completed", 0);

        progressBar = v.findViewById(ViewIds.progress_bar);
        percentText = v.findViewById(ViewIds.progress_percent);

        updateProgress(completed);

        // Constructing the AdManager starts an ad load unless one is already held or loading under
        // its shared static state.
        AdManager adManager = new AdManager(context, "unlock_day");

        ListView gridView = v.findViewById(ViewIds.days_list);
        ScheduleGridAdapter adapter = new ScheduleGridAdapter(mainActivity, totalDays, totalWords, items, adManager);
        gridView.setAdapter(adapter);
        // The lambda's prefs parameter shadows the field and is the preferences object that
        // reported the change.
        completedListener = (prefs, key) -> {
            if ("completed".equals(key)) {
                int c = prefs.getInt("completed", 0);
                updateProgress(c);
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(completedListener);
        return v;
    }

    private void updateProgress(int completed) {
        if (totalDays == 0) return;
        // Casting to float before dividing avoids integer division to 0. Example: 3 of 7 days
        // gives 0.4286 * 100 = 42.86, cast down to 42. A completed count above totalDays gives
        // text above 100%.
        int percent = (int) ((float) completed / totalDays * 100);
        progressBar.setProgress(percent);
        percentText.setText(String.format("%d%%", percent));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener with the view stops it from updating widgets of a destroyed view;
        // a recreated view registers a new one.
        prefs.unregisterOnSharedPreferenceChangeListener(completedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears anything posted to handler so no callback runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment becomes visible: the back control is shown and, in a
        // MainTabActivity host, the menu is hidden.
        mainActivity.setBackVisible(true);
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).hideMenu();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
