package app.schedule.ui;

import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrilor.schedule.MainTabActivity;

/**
 * Setup page: the user enters one number in days or words mode. The other figure is 604 divided by
 * it; both are saved before MainTabActivity opens.
 */
public class ScheduleSetupFragment extends Fragment {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private EditText inputField;
    private RadioGroup modeGroup;
    private RadioButton daysModeButton;
    private RadioButton wordsModeButton;
    private TextView resultText;
    /**
     * The last parsed input, shared by both listeners and saveSchedule.
     */
    private double amount;

    /**
     * Used by saveSchedule when the input is empty, zero or not a number.
     */
    int defaultAmount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_schedule_setup, container, false);

        // Init SharedPreferences
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        editor = preferences.edit();

        inputField = view.findViewById(ViewIds.amount_input);
        modeGroup = view.findViewById(ViewIds.mode_radio_group);
        daysModeButton = view.findViewById(ViewIds.days_mode_radio);
        wordsModeButton = view.findViewById(ViewIds.words_mode_radio);
        resultText = view.findViewById(ViewIds.result_text);

        // Radio change listener
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == daysModeButton.getId()) {
                    inputField.setHint(getString(StringIds2.days_mode_hint));
                    // Update hint result text
                    double value = 604.0 / amount;
                    String text = getString(StringIds2.days_mode_result, String.valueOf(value));
                    resultText.setText(text);
                } else {
                    double value = 604.0 / amount;
                    String text = getString(StringIds2.words_mode_result, String.valueOf(value));
                    resultText.setText(text);
                    inputField.setHint(getString(StringIds2.words_mode_hint));
                }
            }
        });

        // Live input handling
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input hides the result. Otherwise the shown value is 604 / input rounded
                // up, so 8 gives 75.5, shown as 76.
                if (s.length() > 0) {
                    resultText.setVisibility(View.VISIBLE);

                    // Decimals are accepted here and in saveSchedule, so "7.5" is saved as previewed.
                    // A lone "." is no number yet and hides the result, as empty input does.
                    try {
                        amount = Double.parseDouble(inputField.getText().toString());
                    } catch (NumberFormatException e) {
                        resultText.setVisibility(View.GONE);
                        return;
                    }
                    int value = (int) Math.ceil(604.0 / amount);

                    if (daysModeButton.isChecked()) {
                        resultText.setText(getString(StringIds2.days_mode_live_result, value));
                    } else {
                        resultText.setText(getString(StringIds2.words_mode_live_result, value));
                    }
                }
                else {
                    resultText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Save button click
        View saveBtn = view.findViewById(ViewIds.continue_button);
        saveBtn.setOnClickListener(this::onSaveClick);

        return view;
    }

    private void onSaveClick(View v) {
        saveSchedule();
    }

    private void saveSchedule() {
        // Retrieve amount as a number
        String input = inputField.getText().toString().trim();

        // Empty, zero or non-number input falls back to 10, which saves 604 / 10 = 60.4, rounded
        // up to 61.
        if(input.isEmpty()) {
            amount = defaultAmount;
        }
        else {
            try {
                amount = Double.parseDouble(input);
            } catch (NumberFormatException e) {
                amount = defaultAmount;
            }
            if (amount == 0) amount = defaultAmount;
        }

        // In days mode the input is stored under "words" and the quotient under "days"; words mode
        // swaps them. Input 10 in days mode stores days 61 and words 10.
        if (daysModeButton.isChecked()) {
            editor.putInt("days", (int)Math.ceil(604/amount)); // round value if decimal
            editor.putInt("words", (int)Math.ceil(amount));
        }
        else {
            editor.putInt("days", (int)Math.ceil(amount)); // round value if decimal
            editor.putInt("words", (int)Math.ceil(604/amount));
        }

        // "num" keeps the input's whole part whatever the mode.
        editor.putInt("num", (int)amount);
        // Apply the changes
        editor.apply();

        // finish() removes the setup activity, so Back from MainTabActivity does not return here.
        startActivity(new Intent(getActivity(), MainTabActivity.class));
        getActivity().finish();
    }
}
