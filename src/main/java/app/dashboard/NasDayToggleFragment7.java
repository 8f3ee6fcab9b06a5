/*
 * Shows thirty toggle buttons whose checked states persist in PreferenceStore under the keys
 * "nas_7_0" to "nas_7_29". onCreateView inflates the layout, sets the title, builds the keys,
 * binds each toggle by resource name and loads the saved states. That order matters, because
 * binding needs the context and the keys, and loading needs the bound buttons. Each check change
 * is written straight to the store, and onResume reloads every state.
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

public class NasDayToggleFragment7 extends BaseFragment {

    private Context context;

    /**
     * Both arrays share positions 0 to 29, and toggleButtons[i] is persisted under toggleKeys[i].
     */
    private ToggleButton[] toggleButtons = new ToggleButton[30];
    private String[] toggleKeys = new String[30];



    private void initToggleKeys() {
        for (int i = 0; i < toggleKeys.length; i++) {
            // For example, index 3 becomes "nas_7_3".
            toggleKeys[i] = "nas_7_" + i;
        }
    }

    private void onToggleChanged(int toggleIndex, CompoundButton compoundButton, boolean isChecked) {



        // Writes on every change with no batching; toggleIndex is the captured loop index, so it
        // stays within 0 to 29.
        PreferenceStore.getInstance().putBoolean(toggleKeys[toggleIndex], isChecked);
    }

    private void bindToggles(View view) {
        for (int i = 0; i < toggleButtons.length; i++) {
            // Toggle views are looked up by resource name "toggle_<index>".
            int toggleViewId= getResources().getIdentifier("toggle_" + i, "id", context.getPackageName());
            // The inflated layout must contain toggle_0 through toggle_29; a missing one leaves a
            // null slot, and the next line then throws.
            toggleButtons[i] = view.findViewById(toggleViewId);

            int finalI = i;
            toggleButtons[i].setOnCheckedChangeListener((compoundButton, isChecked) -> onToggleChanged(finalI, compoundButton, isChecked));
        }
    }

    private void loadToggleStates() {
        for (int i = 0; i < toggleButtons.length; i++) {
            boolean state = PreferenceStore.getInstance().getBoolean(toggleKeys[i]);
            // setChecked fires the listener when the state differs, and the listener writes the
            // value just read back under the same key.
            toggleButtons[i].setChecked(state);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Overwritten in onCreateView by the result of requireContext().
        if (this.mainActivity != null) {
            this.context = mainActivity;
        } else {
            this.context = hostContext;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.nasToggles7, container, false);


        // Requires mainActivity to be set by this point.
        this.mainActivity.setTitleRes(StringIds2.title7);


        context = requireContext();
        initToggleKeys();

        bindToggles(view);
        loadToggleStates();

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.mainActivity.setBackVisible(true);


        // Reloads the stored states each time onResume runs.
        loadToggleStates();
    }
}
