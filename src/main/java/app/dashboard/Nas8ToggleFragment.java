/*
 * Keeps 30 toggle buttons in step with PreferenceStore keys nas_8_0 to nas_8_29. onCreateView
 * fills in the keys and attaches a storing listener to each button found by the name toggle_<n>.
 * It then loads the stored states, and onResume loads them again.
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

public class Nas8ToggleFragment extends BaseFragment {

	private Context context;
	private ToggleButton[] toggles = new ToggleButton[30];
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
			LayoutIds.layoutNas8,
			container,
			false);

		this.tabActivity.setTitleRes(StringIds2.nas8Title);
		this.context = requireContext();
		initPrefKeys();
		bindToggles(root);
		loadToggles();
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.tabActivity.setBackVisible(true);
		// Reloads on each resume, not only at view creation, so the buttons show whatever the
		// store holds at that moment.
		loadToggles();
	}

	private void initPrefKeys() {
		for (int i = 0; i < prefKeys.length; i++) {
			prefKeys[i] = "nas_8_" + i;
		}
	}

	private void saveToggle(
		int index,
		CompoundButton buttonView,
		boolean isChecked) {

		PreferenceStore.getInstance().putBoolean(prefKeys[index], isChecked);
	}

	private void bindToggles(View root) {
		for (int i = 0; i < toggles.length; i++) {
			// The layout must define toggle_0 to toggle_29, because this id goes straight to
			// findViewById and the result is used without a null check.
			int resId = getResources().getIdentifier(
				"toggle_" + i,
				"id",
				context.getPackageName());

			toggles[i] = root.findViewById(resId);

			final int index = i;

			toggles[i].setOnCheckedChangeListener(
				(buttonView, isChecked) ->
					saveToggle(index, buttonView, isChecked));
		}
	}

	private void loadToggles() {
		for (int i = 0; i < toggles.length; i++) {
			boolean checked =
				PreferenceStore.getInstance().getBoolean(prefKeys[i]);

			toggles[i].setChecked(checked);
		}
	}
}
