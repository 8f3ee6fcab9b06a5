/*
 * Shows thirty toggle buttons, each saved as a boolean under a caw_21_ key in the PreferenceStore
 * singleton. onCreateView builds the keys, finds each toggle by its id name and attaches a
 * listener that saves every change, and then applies the stored states. onResume repeats that last
 * step. Toggle i and keys[i] always go together.
 */
package app.dashboard;

import app.base.BaseFragment;
import app.nativeads.PreferenceStore;
import app.res.LayoutIds;
import app.res.StringIds2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class CawSetting21Fragment extends BaseFragment {

    private Context context;

    /**
     * Thirty entries in each array. The layout must contain views with id names toggle_0 to
     * toggle_29.
     */
    private ToggleButton[] toggles = new ToggleButton[30];
    private String[] keys = new String[30];

    private void initKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = "caw_21_" + i;  // caw_21_0, caw_21_1, ...
        }
    }

    private void onToggleChanged(int index, CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean(keys[index], isChecked);
    }

    private void bindToggles(View v) {

        for (int i = 0; i < toggles.length; i++) {

            // Resolves the id by name, so index 4 is toggle_4 and is saved as caw_21_4. If the
            // name is not in the layout, the lookup returns 0 and nothing is bound.
            int toggleId = getResources().getIdentifier(
                    "toggle_" + i,
                    "id",
                    context.getPackageName()
            );

            toggles[i] =  v.findViewById(toggleId);

            final int index = i;

            toggles[index].setOnCheckedChangeListener((buttonView, isChecked) ->
                    onToggleChanged(index,buttonView, isChecked));



        }
    }
    private void refreshToggles()
    {

        // Runs with listeners in place, so each toggle whose state changes here triggers a save of
        // the value just loaded.
        for (int i = 0; i < toggles.length; i++) {

            boolean state = PreferenceStore.getInstance().getBoolean(keys[i]);
            toggles[i].setChecked(state);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (activity != null)
            context = activity;
        else
            context = baseContext;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.caw_21_setting_fragment, container, false);
        activity.setTitleRes(StringIds2.CAW_21);
        // Overwrites the onCreate context. It must be set before bindToggles, which asks it for
        // the package name.
        context = requireContext();

        // Keys are filled first because the listeners and refreshToggles both read them.
        initKeys();
        bindToggles(v);
        refreshToggles();

        return v;
    }


    @Override
    public void onResume() {

        super.onResume();
        activity.setBackVisible(true);
        // Every resume reloads all thirty states from the store.
        refreshToggles();

    }
}
