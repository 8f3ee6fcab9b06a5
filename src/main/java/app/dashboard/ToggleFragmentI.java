/*
 * Binds thirty on-off buttons from one layout to thirty boolean entries in the shared
 * PreferenceStore and keeps the two in step. onCreateView builds the key list, then finds each
 * button by its id name and attaches a listener, then loads the stored states. onResume loads them
 * again each time the page comes back. Every checked change is written at once through
 * onToggleChanged, so nothing has to be saved when the page closes. The keys and toggles arrays
 * are shared by index, so both must keep the same length.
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

/**
 * Shows 30 toggles stored in PreferenceStore under nas_2_0 to nas_2_29; toggle i always pairs
 * with keys[i].
 */
public class ToggleFragmentI extends BaseFragment {

    /**
     * Set in onCreate from the host, then replaced by requireContext in onCreateView before any id
     * lookup uses it.
     */
    private Context context;

    private ToggleButton[] toggles = new ToggleButton[30];
    private String[] keys = new String[30];

    private void initKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = "nas_2_" + i;  // nas_2_0, nas_2_1, ...
        }
    }

    private void onToggleChanged(int index, CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean(keys[index], isChecked);
    }

    private void bindToggles(View v) {

        for (int i = 0; i < toggles.length; i++) {

            // Looked up by name, so the layout must hold toggle_0 to toggle_29. For example, i = 5
            // binds toggle_5 to nas_2_5.
            int toggleId = getResources().getIdentifier(
                    "toggle_" + i,
                    "id",
                    context.getPackageName()
            );

            toggles[i] =  v.findViewById(toggleId);

            // A lambda may only capture an effectively final variable, so the loop counter is
            // copied for each button.
            final int index = i;

            toggles[index].setOnCheckedChangeListener((buttonView, isChecked) ->
                    onToggleChanged(index,buttonView, isChecked));



        }
    }
    private void refreshToggles()
    {

        for (int i = 0; i < toggles.length; i++) {

            boolean state = PreferenceStore.getInstance().getBoolean(keys[i]);
            // Listeners are already attached, so a changed state fires onToggleChanged and writes
            // the loaded value back under the same key.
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

        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View v = inflater.inflate(LayoutIds.nas_2_setting_fragment, container, false);
        activity.setTitleRes(StringIds2.NAS_2);
        context = requireContext();

        // Order matters: context must be set for the id lookup, and keys and toggles must be
        // filled before refreshToggles reads them.
        initKeys();
        bindToggles(v);
        refreshToggles();

        return v;
    }


    @Override
    public void onResume() {

        super.onResume();
        // Reloading here shows values that another screen changed while this one was hidden.
        activity.setBackVisible(true);
        refreshToggles();

    }
}
