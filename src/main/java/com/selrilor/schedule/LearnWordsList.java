/*
 * Lists the word rows whose _id lies between the "start" and "end" intent extras, reading them
 * from the database opened by WordDbHelper. Done records progress in the "completed" preference,
 * then either just closes or goes back to DaysList, depending on the "finished" extra. Both back
 * paths also start DaysList. The cursor and helper stay open while the screen lives and are closed
 * in onDestroy.
 */
package com.selrilor.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import adapters.WordsCursorAdapter;
import app.res.WordDbHelper;

public class LearnWordsList extends Activity
{
	WordsCursorAdapter wordsAdapter;
	private WordDbHelper wordsHelper;
	private MyApplication application;
	boolean finished;
	private Context context = this;


	public void Done(View v)
	{

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		int completed = prefs.getInt("completed", 0);
		int pos = getIntent().getIntExtra("pos", 0) + 1;
		// Progress only moves forward: with completed 5 and a "pos" extra of 2, pos becomes 3 and
		// nothing is written.
		if (completed < pos)
		{
			editor.putInt("completed", getIntent().getIntExtra("pos", 0) + 1);
			editor.commit();
		}

		// When "finished" is true the activity just closes; otherwise a new DaysList is started
		// first.
		if (finished)
		{
			finish();
		}
		else
		{
			Intent i = new Intent(this, DaysList.class);
			startActivity(i);
			finish();
		}

	}

	/**
	 * Takes a View so it can be wired as a click handler, and does the same as the overridden
	 * onBackPressed below.
	 */
	public void onBackPresse(View v)
	{
		super.onBackPressed();
		Intent i = new Intent(this, DaysList.class);
		startActivity(i);
		finish();
		return;
	}

	@Override
	public void onBackPressed()
	{
		// The default back action finishes this activity, and a new DaysList is then started in
		// its place.
		super.onBackPressed();
		Intent i = new Intent(this, DaysList.class);
		startActivity(i);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn_words_list);

		// Missing extras default to 0, which limits the query to rows with _id 0.
		int start = getIntent().getIntExtra("start", 0);
		int end = getIntent().getIntExtra("end", 0);
		finished = getIntent().getBooleanExtra("finished", false);

		Log.e("start", start + "");

		wordsHelper = new WordDbHelper(this);
		SQLiteDatabase db = wordsHelper.getReadableDatabase();

		// Both bounds are inclusive, so start 1 and end 10 return up to ten rows.
		Cursor cursor = db.rawQuery("Select * from words where _id >= "
				+ start + " and _id <= " + end, null);

		// The adapter takes over the cursor, and onDestroy closes it through the adapter.
		wordsAdapter = new WordsCursorAdapter(this, cursor);

		ListView list = findViewById(R.id.list);
		list.setAdapter(wordsAdapter);

		application = (MyApplication) getApplication();

	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The cursor is closed before the helper, because it was opened on the helper's database.
		wordsAdapter.getCursor().close();
		wordsHelper.close();
	}

}
