/*
 * Gives a screen of thirty toggle buttons and stores each button's state in PreferenceStore. The
 * keys run from "caw_18_0" to "caw_18_29". When the view is created, the keys are built first,
 * then the buttons are found by name and given save listeners, and then they are set from the
 * store. onResume sets them from the store again whenever the screen returns.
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

public class CawToggle18Fragment extends BaseFragment {
    private Context context;
    private ToggleButton[] toggles = new ToggleButton[30];
    private String[] keys = new String[30];

    /**
     * The keys run from "caw_18_0" to "caw_18_29", and position i here matches toggles[i] and the
     * view named toggle_i. bindToggles and restoreToggles rely on this array being filled first.
     */
    private void initKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = "caw_18_" + i;
        }
    }

    private void saveToggle(int index, CompoundButton btn, boolean checked) {
        PreferenceStore.getInstance().putBoolean(keys[index], checked);
    }

    private void bindToggles(View v) {
        for (int i = 0; i < toggles.length; i++) {
            // This needs the views toggle_0 through toggle_29 in the caw_toggles_18 layout. The
            // lookup uses context's package name, so context must already be set.
            int id = getResources().getIdentifier("toggle_" + i, "id", context.getPackageName());
            toggles[i] = v.findViewById(id);
            final int index = i;
            toggles[i].setOnCheckedChangeListener((btn, checked) -> saveToggle(index, btn, checked));
        }
    }

    /**
     * setChecked fires the listener attached in bindToggles whenever the state changes. That
     * listener saves the value back under the same key.
     */
    private void restoreToggles() {
        for (int i = 0; i < toggles.length; i++) {
            boolean value = PreferenceStore.getInstance().getBoolean(keys[i]);
            toggles[i].setChecked(value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity != null) {
            context = activity;
        } else {
            context = baseContext;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.caw_toggles_18, container, false);
        activity.setTitleRes(StringIds2.title_18);
        context = requireContext();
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
