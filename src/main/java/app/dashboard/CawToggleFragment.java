/*
 * Shows thirty ToggleButtons and keeps each one in step with a boolean in PreferenceStore.
 * onCreateView builds the keys, binds each view with a listener that saves changes, then loads the
 * stored values. onResume reloads them, so values changed while this fragment was paused are
 * shown.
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
 * Thirty toggles, each saved under its own preference key: view toggle_i maps to key caw_5_i.
 */
public class CawToggleFragment extends BaseFragment {

	private Context context;

	/**
	 * Both arrays share indices 0 to 29, and each listener captures its index, so toggles[index]
	 * and keys[index] refer to the same setting.
	 */
	private ToggleButton[] toggles = new ToggleButton[30];
	private String[] keys = new String[30];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (mainActivity != null) {
			context = mainActivity;
		} else {
			context = super.baseContext;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {

		View root = inflater.inflate(
				LayoutIds.caw_toggles_5,
				container,
				false
		);
		mainActivity.setTitleRes(StringIds2.caw_5_title);
		// Replaces the context chosen in onCreate; bindToggles uses its package name to resolve
		// the view ids.
		context = requireContext();
		// Must run before refreshToggles, which reads keys[i], because the key array starts out
		// filled with nulls.
		initKeys();
		bindToggles(root);
		refreshToggles();
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		mainActivity.setBackVisible(true);
		refreshToggles();
	}

	private void initKeys() {
		for (int i = 0; i < keys.length; i++) {
			keys[i] = "caw_5_" + i;
		}
	}

	private void bindToggles(View root) {
		for (int i = 0; i < toggles.length; i++) {
			int index = i;

			int id = getResources().getIdentifier(
					"toggle_" + i,
					"id",
					context.getPackageName()
			);

			toggles[index] =
					root.findViewById(id);

			toggles[index]
					.setOnCheckedChangeListener((buttonView, isChecked) ->
							onToggleChanged(index, buttonView, isChecked)
					);
		}
	}

	private void onToggleChanged(int index,
	                             CompoundButton buttonView,
	                             boolean isChecked) {
		PreferenceStore
				.getInstance()
				.putBoolean(keys[index], isChecked);
	}

	private void refreshToggles() {
		for (int i = 0; i < toggles.length; i++) {
			boolean value =
					PreferenceStore.getInstance().getBoolean(keys[i]);

			// Listeners are already attached, so a state change here calls onToggleChanged, which
			// stores the same value that was just read.
			toggles[i].setChecked(value);
		}
	}
}
