/*
 * Binds thirty on/off switches to PreferenceStore keys: bindToggles finds each ToggleButton by
 * resource name and gives it a listener that saves every flip at once, and refreshToggles copies
 * stored values onto the switches. onCreateView runs both after initKeys, and onResume runs
 * refreshToggles again, so values changed elsewhere show on return.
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
 * Shows 30 toggles stored in PreferenceStore under caw_24_0 to caw_24_29; toggle i always pairs
 * with keys[i].
 */
public class CawSetting24Fragment extends BaseFragment {

    /**
     * Set in onCreate from the host or baseContext, then replaced in onCreateView by
     * requireContext, which throws instead of giving null; bindToggles reads it for the package
     * name.
     */
    private Context context;

    /**
     * bindToggles and refreshToggles index both arrays with one i over toggles.length, so their
     * lengths must stay equal.
     */
    private ToggleButton[] toggles = new ToggleButton[30];
    private String[] keys = new String[30];

    private void initKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = "caw_24_" + i;  // caw_24_0, caw_24_1, ...
        }
    }

    /**
     * Each flip, by the user or by refreshToggles, is one putBoolean; nothing is batched or saved
     * later.
     */
    private void onToggleChanged(int index, CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean(keys[index], isChecked);
    }

    private void bindToggles(View v) {

        for (int i = 0; i < toggles.length; i++) {

            // Resolved by name, so the layout needs toggle_0 to toggle_29. For example, i = 12
            // binds toggle_12 to caw_24_12.
            int toggleId = getResources().getIdentifier(
                    "toggle_" + i,
                    "id",
                    context.getPackageName()
            );

            toggles[i] =  v.findViewById(toggleId);

            // A fresh final copy per pass; the lambda cannot capture i, which the loop changes.
            final int index = i;

            toggles[index].setOnCheckedChangeListener((buttonView, isChecked) ->
                    onToggleChanged(index,buttonView, isChecked));



        }
    }
    private void refreshToggles()
    {

        for (int i = 0; i < toggles.length; i++) {

            boolean state = PreferenceStore.getInstance().getBoolean(keys[i]);
            // Listeners are already set, so a changed state calls onToggleChanged and stores the
            // loaded value again.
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

        View v = inflater.inflate(LayoutIds.caw_24_setting_fragment, container, false);
        activity.setTitleRes(StringIds2.CAW_24);
        context = requireContext();

        // The id lookup needs context, and refreshToggles needs both arrays filled, so keep this
        // order.
        initKeys();
        bindToggles(v);
        refreshToggles();

        return v;
    }


    @Override
    public void onResume() {

        super.onResume();
        // onCreateView has already filled both arrays whenever this runs, so the reload below can
        // index them.
        activity.setBackVisible(true);
        refreshToggles();

    }
}
