/*
 * Keeps 30 toggle buttons in step with PreferenceStore keys caw_10_0 to caw_10_29. onCreateView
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

public class Caw10ToggleFragment extends BaseFragment {

    private Context context;

    private ToggleButton[] toggles = new ToggleButton[30];
    /**
     * Parallel to toggles: bindToggles and loadToggles loop to toggles.length and index this array
     * with the same i, so both arrays must stay the same length.
     */
    private String[] prefKeys = new String[30];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This choice lasts only until onCreateView, which overwrites context with
        // requireContext() before bindToggles reads it.
        if (this.tabActivity != null) {
            this.context = this.tabActivity;
        } else {
            this.context = this.activity;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(
                LayoutIds.layoutCaw10, container, false
        );

        this.tabActivity.setTitleRes(StringIds2.caw10Title);

        context = requireContext();

        // Keys must be filled before the load reads them. Listeners are attached before the load,
        // so a setChecked that changes a button's state calls saveToggle and writes back the value
        // just read.
        initPrefKeys();
        bindToggles(root);
        loadToggles();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.tabActivity.setBackVisible(true);
        // Reloads on every onResume so the toggles match the store.
        loadToggles();
    }

    // -----------------------------------
    // INIT PREF KEYS
    // -----------------------------------
    private void initPrefKeys() {

        for (int i = 0; i < prefKeys.length; i++) {
            prefKeys[i] = "caw_10_" + i;
        }
    }

    // -----------------------------------
    // SAVE / LOAD TOGGLE
    // -----------------------------------
    private void saveToggle(
            int index,
            CompoundButton buttonView,
            boolean isChecked) {

        PreferenceStore
                .getInstance()
                .putBoolean(prefKeys[index], isChecked);
    }

    // -----------------------------------
    // BIND TOGGLES
    // -----------------------------------
    private void bindToggles(View root) {

        for (int i = 0; i < toggles.length; i++) {

            // The id is looked up by name, so the layout must define toggle_0 to toggle_29. The
            // result goes straight to findViewById, and its return value is used without a null
            // check.
            int resId = getResources().getIdentifier(
                    "toggle_" + i,
                    "id",
                    context.getPackageName()
            );

            toggles[i] = root.findViewById(resId);

            // The loop variable changes on each pass, so the lambda captures this final copy; for
            // i = 3 the listener always saves to caw_10_3.
            final int index = i;

            toggles[i].setOnCheckedChangeListener(
                    (buttonView, isChecked) ->
                            saveToggle(index, buttonView, isChecked)
            );
        }
    }

    private void loadToggles() {

        for (int i = 0; i < toggles.length; i++) {

            boolean checked =
                    PreferenceStore
                            .getInstance()
                            .getBoolean(prefKeys[i]);

            toggles[i].setChecked(checked);
        }
    }
}
