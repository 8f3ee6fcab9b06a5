/*
 * Lets the user type one whole number, choose days or pages with a radio group, and save a plan.
 * The amount field's watcher parses the text into amountPerDay and shows 604 divided by it,
 * rounded up; the radio listener rewrites that summary with the unrounded quotient.
 * savePlanAndOpenWorkout turns amountPerDay into the days and words preferences and opens
 * ProgressFragment. A separate switch keeps the useWordsDes flag in the same default preferences,
 * routed through bindSwitch.
 */
package app.res;

import app.base.BaseFragment;
import quiz.InterstitialAds;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class PlanSettingsFragment extends BaseFragment {

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must remain. All setup happens in onCreate and onCreateView.
     */
    public PlanSettingsFragment() {
    }

    private RadioButton daysRadio, pagesRadio;
    private Context context;
    private SharedPreferences prefs, defaultPrefs;
    private SharedPreferences.Editor prefsEditor;
    private EditText amountInput;
    private RadioGroup modeGroup;
    private Button saveButton;
    /**
     * Last whole number parsed from the amount field, kept as a double so that 604 divided by it
     * keeps its fraction. It stays 0 until a parse succeeds, and save treats 0 as no input.
     */
    private double amountPerDay;
    private TextView summaryView;

    /**
     * Only the first listener set in onCreateView routes here, and bindSwitch replaces it with
     * onSwitchChecked, so this runs at most once per inflated view. bindSwitch then sets
     * isChecked, so the switch ends in the state the user chose.
     */
    private void onSwitchToggled(SwitchCompat switchView, CompoundButton buttonView, boolean isChecked) {
        switchView.setChecked(!isChecked);
        bindSwitch(isChecked, switchView);
    }

    /**
     * Handles every toggle after the first. bindSwitch sets the switch to the value it already
     * has, re-attaches this same handler and stores the value.
     */
    private void onSwitchChecked(SwitchCompat switchComponent, CompoundButton buttonView, boolean isChecked) {
        bindSwitch(isChecked, switchComponent);
    }

    /**
     * Stores v under useWordsDes, the key onCreateView reads. apply updates the in-memory
     * preferences at once and writes to disk in the background, unlike the commit used for the
     * plan.
     */
    private void bindSwitch(boolean v, SwitchCompat sc) {
        // Detach the listener so setting the state does not fire it again
        sc.setOnCheckedChangeListener(null);
        sc.setChecked(v);
        sc.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChecked(sc, buttonView, isChecked));
        defaultPrefs.edit().putBoolean("useWordsDes", v).apply();
    }

    /**
     * Runs before onCreateView, so context is already set when the preferences are read;
     * mainActivity and appContext are inherited fields.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mainActivity !=null) {
            context = mainActivity;
        } else {
            context = appContext;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_plan_settings, container, false);
        String title = mainActivity.getString(StringIds2.plan_settings_title);
        mainActivity.setTitleText(title);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SwitchCompat sc = view.findViewById(ViewIds.plan_wordsdes_switch);
        sc.setChecked(defaultPrefs.getBoolean("useWordsDes", false));

        sc.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchToggled(sc, buttonView, isChecked));

        // These are the same default preferences as defaultPrefs, so useWordsDes, days and words
        // share one file. One editor, created here, serves every save from this view.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();

        modeGroup = view.findViewById(ViewIds.plan_mode_group);
        daysRadio = view.findViewById(ViewIds.plan_days_radio);
        pagesRadio = view.findViewById(ViewIds.plan_pages_radio);
        amountInput = view.findViewById(ViewIds.plan_amount_input);
        summaryView = view.findViewById(ViewIds.plan_summary_text);

        // Fires when the choice changes, not while typing, and shows the unrounded quotient:
        // amountPerDay 20 gives 604/20 = 30.2, shown as "30.2". It changes the summary's text but
        // not its visibility.
        modeGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener(){
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId){
                        Log.e("iii"," "+checkedId);
                        if(group.getCheckedRadioButtonId()== pagesRadio.getId()){
                            amountInput.setHint(getString(StringIds2.plan_pages_hint));
                            double d = 604/amountPerDay;
                            String i = String.valueOf(d);
                            String txt = getString(StringIds2.plan_pages_summary_exact, i);
                            summaryView.setText(txt);
                        } else {

                            String txt = getString(StringIds2.plan_days_summary_exact, String.valueOf(604/amountPerDay));
                            summaryView.setText(txt);

                            amountInput.setHint(getString(StringIds2.plan_days_hint));
                        }
                    }
                });

        amountInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                        int days;
                        if (s.length()>0) {
                            summaryView.setVisibility(View.VISIBLE);
                            try {
                                // parseInt accepts only an optional sign followed by decimal
                                // digits, so text such as "1.5" or a lone "-" also lands in the
                                // catch.
                                amountPerDay = Integer.parseInt(amountInput.getText().toString());
                            } catch (NumberFormatException e) {
                                // More digits than an int holds: no amount, so save keeps the screen.
                                amountPerDay = 0;
                                summaryView.setVisibility(View.GONE);
                                return;
                            }
                            // Rounds up: "25" gives 604/25 = 24.16, shown as 25, and "20" gives
                            // 30.2, shown as 31.
                            double d = Math.ceil(604/amountPerDay);
                            days = (int)d;
                            String txt;
                            if (pagesRadio.isChecked()) {
                                txt = getString(StringIds2.plan_pages_summary, days);
                            } else { 
                                txt = getString(StringIds2.plan_days_summary, days);
                            }
                            summaryView.setText(txt);
                        } else { 
                            // Clearing the field hides the summary but leaves amountPerDay at its
                            // last parsed value, which save then uses.
                            summaryView.setVisibility(View.GONE);
                        }

                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

        saveButton = view.findViewById(ViewIds.plan_save_button);
        saveButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Save runs first, and the click is recorded even when save returns early.
                savePlanAndOpenWorkout();
				InterstitialAds.recordClick(requireActivity());
            }
        });

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        mainActivity.setBackVisible(true);
    }

    public void savePlanAndOpenWorkout(){
        // With no amount (or zero) there is no plan to derive, so the screen stays as it is.
        if (amountPerDay == 0) return;
        // Stores the number of days and the daily amount derived from the input
        if(pagesRadio.isChecked()){
            prefsEditor.putInt("days",(int) Math.ceil(604/amountPerDay));
            prefsEditor.putInt("words", (int) Math.ceil(amountPerDay));
        } else {
            prefsEditor.putInt("days", (int) Math.ceil(amountPerDay));
            prefsEditor.putInt("words",(int) Math.ceil(604/amountPerDay));
        }
        // commit writes synchronously, so both keys are stored before the next fragment is shown.
        prefsEditor.commit();

        mainActivity.showFragment("tab_workout", new ProgressFragment(), true,true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
