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

import com.selrilor.schedule.MainTabActivity;

/**
 * Shows 30 toggles persisted under "key_1_0" to "key_1_29". The prefix keeps them apart from the
 * other toggle screens, which share the same toggle_N ids.
 */
public class Key1ToggleFragment extends BaseFragment {
    private Context context;
    private ToggleButton[] toggles = new ToggleButton[30];
    private String[] prefKeys = new String[30];

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainTabActivity mainTabActivity = this.tabActivity;
        if (mainTabActivity != null) {
            this.context = mainTabActivity;
        } else {
            this.context = this.activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.layoutKey1, viewGroup, false);
        this.tabActivity.setTitleRes(StringIds2.key1Title);
        // context supplies the package name for getIdentifier in bindToggles, so it is set before
        // that call.
        this.context = requireContext();
        initPrefKeys();
        // Binding comes before loading. Each setChecked in loadToggles that changes a state runs
        // the listener, which writes the value just read back to the store.
        bindToggles(inflate);
        loadToggles();
        return inflate;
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
        int iCurrentIndex = 0;
        while (true) {
            String[] keys = this.prefKeys;
            if (iCurrentIndex < keys.length) {
                keys[iCurrentIndex] = "key_1_" + iCurrentIndex;
                iCurrentIndex++;
            } else {
                return;
            }
        }
    }

    private void saveToggle(int i, CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean2(this.prefKeys[i], isChecked);
    }

    private void bindToggles(View view) {
        // The layout must define toggle_0 to toggle_29. An absent name yields id 0 and a null
        // view.
        for (int i = 0; i < this.toggles.length; i++) {
            int identifier = getResources().getIdentifier("toggle_" + i, "id", this.context.getPackageName());
            this.toggles[i] = (ToggleButton) view.findViewById(identifier);
            final int index = i;
            this.toggles[i].setOnCheckedChangeListener((compoundButton, isChecked) -> saveToggle(index, compoundButton, isChecked));
        }
    }

    private void loadToggles() {
        boolean checked;
        int iCurrentIndex = 0;
        while (true) {
            ToggleButton[] toggleButtons = this.toggles;
            // toggles and prefKeys must keep the same length, because both are indexed by this
            // counter.
            if (iCurrentIndex < toggleButtons.length) {
                checked = PreferenceStore.getInstance().getBoolean(this.prefKeys[iCurrentIndex]);
                toggleButtons[iCurrentIndex].setChecked(checked);
                iCurrentIndex++;
            } else {
                return;
            }
        }
    }
}
