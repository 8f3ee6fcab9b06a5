/*
 * Keeps 30 toggle buttons in step with PreferenceStore keys key_1_0 to key_1_29. onCreateView
 * inflates the layout and fills in the keys. It then gives each button, found by the resource name
 * toggle_<n>, a listener that stores its state, and loads the stored states into the buttons.
 * onResume loads them again.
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

public class Key1ToggleFragment extends BaseFragment {
    private Context context;
    private ToggleButton[] toggles = new ToggleButton[30];
    private String[] prefKeys = new String[30];

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This choice lasts only until onCreateView, which overwrites context with
        // requireContext() before bindToggles reads it.
        if (this.tabActivity != null) {
            this.context = this.tabActivity;
        } else {
            this.context = this.activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds.layoutKey1, viewGroup, false);
        this.tabActivity.setTitleRes(StringIds2.key1Title);
        this.context = requireContext();
        // Keys must be filled before the load reads them. Listeners are attached before the load,
        // so a setChecked that changes a button's state calls saveToggle and writes back the value
        // just read.
        initPrefKeys();
        bindToggles(view);
        loadToggles();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.tabActivity.setBackVisible(true);
        // Reloads on every onResume so the buttons match the stored values, not only those read at view
        // creation.
        loadToggles();
    }

    private void initPrefKeys() {
        int i = 0;
        while (true) {
            // The loop counts i up to prefKeys.length and returns once i reaches it; for example,
            // i = 7 gives key_1_7.
            if (i < this.prefKeys.length) {
                this.prefKeys[i] = "key_1_" + i;
                i++;
            } else {
                return;
            }
        }
    }

    private void saveToggle(int index, CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean(this.prefKeys[index], isChecked);
    }

    private void bindToggles(View view) {
        for (int i = 0; i < this.toggles.length; i++) {
            // The layout must define toggle_0 to toggle_29, because this id goes straight to
            // findViewById and the result is used without a null check. Each listener captures its
            // own final index.
            int identifier = getResources().getIdentifier("toggle_" + i, "id", this.context.getPackageName());
            this.toggles[i] = view.findViewById(identifier);
            final int index = i;
            this.toggles[i].setOnCheckedChangeListener((compoundButton, isChecked) -> saveToggle(index, compoundButton, isChecked));
        }
    }

    private void loadToggles() {
        boolean checked;
        int i = 0;
        while (true) {
            if (i < this.toggles.length) {
                checked = PreferenceStore.getInstance().getBoolean(this.prefKeys[i]);
                this.toggles[i].setChecked(checked);
                i++;
            } else {
                return;
            }
        }
    }
}
