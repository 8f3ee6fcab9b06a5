/*
 * Links thirty toggles to PreferenceStore booleans named "nas_12_" plus each toggle's index.
 * onCreateView builds the keys, resolves toggle_0 to toggle_29 and gives each a listener that
 * saves changes, and then applies the stored states. onResume applies them again. Each step needs
 * the one before it: keys, then bound views, then restored states.
 */
package app.dashboard;

import app.res.LayoutIds;
import app.res.StringIds2;

import app.nativeads.PreferenceStore;

import app.base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class NasTogglesFragment12 extends BaseFragment {

    private Context context;
    /**
     * Index i holds the view named toggle_i, paired with keys[i]. restoreToggles reads this only
     * after bindToggles has filled it.
     */
    private ToggleButton[] toggleButtons = new ToggleButton[30];
    private String[] keys = new String[30];

    private void initKeys() {
        for (int i = 0; i < keys.length; i++) {
            // For example, i = 18 gives "nas_12_18".
            keys[i] = "nas_12_" + i;
        }
    }

    private void saveToggleState(int index, CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean(keys[index], isChecked);
    }

    private void bindToggles(View v) {
        for (int i = 0; i < toggleButtons.length; i++) {
            // The layout names its toggles toggle_0 .. toggle_29
            int id = getResources().getIdentifier("toggle_" + i, "id", context.getPackageName());
            toggleButtons[i] = v.findViewById(id);
            final int index = i;
            // Each lambda captures a final index of its own. A setChecked call in restoreToggles
            // that changes a state also fires this listener, which saves the same value again.
            toggleButtons[i].setOnCheckedChangeListener((buttonView, isChecked) -> saveToggleState(index, buttonView, isChecked));
        }
    }

    private void restoreToggles() {
        for (int i = 0; i < toggleButtons.length; i++) {
            boolean isChecked = PreferenceStore.getInstance().getBoolean(keys[i]);
            toggleButtons[i].setChecked(isChecked);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity != null) {
            context = activity;
        } else {
            context = hostContext;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.nasToggles12, container, false);
        activity.setTitleRes(StringIds2.title12);
        // This context supplies the package name that bindToggles uses to resolve ids, so it is
        // set before binding.
        context = getActivityContext();
        initKeys();
        bindToggles(view);
        restoreToggles();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
        restoreToggles();
    }
}
