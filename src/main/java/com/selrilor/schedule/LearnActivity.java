/*
 * Lets the user enter one number under one of two modes: days to finish, or a per-day amount. A
 * text watcher parses the input into the shared field amount and shows the other quantity, derived
 * from the fixed total of 604. The radio listener swaps the hint and label text when the mode
 * changes. next() turns amount and the checked mode into "days" and "words" preferences, commits
 * them, opens DaysList and closes this screen.
 */
package com.selrilor.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import bannerads.BannerAdLoader;

public class LearnActivity extends Activity
{

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	RadioButton daysRadio, wordsPerDayRadio;
	RadioGroup modeGroup;
	EditText amountInput;
	TextView costText;
	/**
	 * Holds the last parsed input, and 0 stands for no usable value; the watcher writes it and
	 * next() and the radio listener read it.
	 */
	double amount;
	private MyApplication application;

	private Context context = this;

	public void next(View v)
	{
		// With no amount (or zero) there is no plan to derive, so the screen stays as it is.
		if (amount == 0) return;
		// With the per-day radio checked and amount 20, days = ceil(604 / 20) = ceil(30.2) = 31
		// and words = 20; in days mode, amount 10 gives days = 10 and words = ceil(60.4) = 61.
		if (wordsPerDayRadio.isChecked())
		{
			// amount is pages per day
			editor.putInt("days", (int) Math.ceil(604.0 / amount));
			editor.putInt("words", (int) Math.ceil(amount));
		}
		else
		{
			// amount is days to finish
			editor.putInt("days", (int) Math.ceil(amount));
			editor.putInt("words", (int) Math.ceil(604.0 / amount));
		}

		// commit() writes synchronously, so the values are stored before DaysList reads the same
		// keys in its onCreate.
		editor.commit();
		Intent i = new Intent(this, DaysList.class);
		startActivity(i);
		// Finishing keeps this input screen off the back stack once a plan is saved.
		finish();
	}

	public void onBackPressed(View v)
	{
		super.onBackPressed();
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// One editor is kept for the activity's whole life and used each time next() runs.
		editor = prefs.edit();

		modeGroup = findViewById(R.id.modeRG);
		application = (MyApplication) getApplication();

		daysRadio = findViewById(R.id.daysRB);
		wordsPerDayRadio = findViewById(R.id.wordsPerDayRB);

		amountInput = findViewById(R.id.editText);

		costText = findViewById(R.id.cost);

		modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				Log.e("iii", " " + checkedId);

				// The branch follows the button that is now checked, so the hint and label always
				// match the current mode.
				if (group.getCheckedRadioButtonId() == wordsPerDayRadio.getId())
				{
					// words per day radio is checked
					String costString = getString(R.string.time_to_save,
							604 / amount + "");

					amountInput.setHint(getString(R.string.hint_entered_pages));
					costText.setText(costString);
				}
				else
				{
					// days radio is checked
					String costString = getString(R.string.pages_per_day,
							604 / amount + "");
					costText.setText(costString);
					amountInput
							.setHint(getString(R.string.hint_days_to_finish));
				}
			}
		});
		// Load an ad into the banner view.
		new BannerAdLoader().load(this, findViewById(R.id.banner_ads));

		amountInput.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void afterTextChanged(Editable s)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				// Empty text only hides the derived line, without starting a parse.
				if (s.length() > 0)
				{
					costText.setVisibility(View.VISIBLE);
					try
					{
						amount = Integer.parseInt(amountInput.getText().toString());
					}
					catch (NumberFormatException e)
					{
						// More digits than an int holds: no amount, so next() keeps the screen.
						amount = 0;
						costText.setVisibility(View.GONE);
						return;
					}

					// The int 604 is divided by the double amount, so the result is fractional
					// before rounding up: input 7 gives 604 / 7 ≈ 86.29, shown as 87.
					int derived = (int) Math.ceil(604 / amount);

					String costString = "";

					// The mode is read when the text changes, so the label matches whichever radio
					// is checked at that moment.
					if (wordsPerDayRadio.isChecked())
					{
						costString = getString(R.string.days_to_save, derived);
					}
					else
					{
						costString = getString(R.string.pages_to_save, derived);
					}

					costText.setText(costString);
				}
				else
				{
					costText.setVisibility(View.GONE);
				}

			}
		});

	}

}
