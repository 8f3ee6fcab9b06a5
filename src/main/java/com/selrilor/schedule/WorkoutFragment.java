/*
 * Screen that lists a range of rows from a local database and lets the user record audio while
 * reading them. onViewCreated reads start, end, finished and pos from the arguments and loads the
 * rows whose _id lies in that inclusive range. It also creates the recorder, whose elapsed-time
 * callbacks update a timer and a blinking dot on the UI thread. The record button switches between
 * starting and stopping. The done button advances a completed counter when this screen's position
 * matches it, and other buttons open the recordings and reader screens. onDestroyView releases the
 * recorder, cursor and database that onViewCreated opened.
 */
package com.selrilor.schedule;

import quiz.AudioRecorder;
import quiz.InterstitialAds;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.RecordingsFragment;
import app.res.StringIds2;
import app.res.ViewIds;
import app.res.WordDbHelper;

import app.nativeads.VerseAudioAdapter;

import app.base.BaseFragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Locale;

public class WorkoutFragment extends BaseFragment {
    private Context context;

    /**
     * Taken from the "pos" argument and compared with the stored "completed" count in
     * onDoneClicked. It stays 0 when there are no arguments.
     */
    private int savedPosition = 0;

    /**
     * Assigned only when tabActivity is null in onCreate, and stays null otherwise.
     */
    private MyApplication app;

    private VerseAudioAdapter wordsAdapter;
    private WordDbHelper wordDb;

    private AudioRecorder recorder;
    /**
     * Becomes true only after recorder.start succeeds, and false again in stopRecording.
     */
    private boolean recording = false;
    private boolean finished;

    private long recordStartTime = 0;
    /**
     * Created during field initialization, on the main thread. It is used only to drop pending
     * work in onDestroyView.
     */
    private Handler timerHandler = new Handler();


    /**
     * Example: 125400 ms gives 125 s, which is 2 min 5 s, shown as "02:05". Minutes are not capped
     * at 59, so 3723000 ms shows "62:03". Digits follow the default locale that MyApplication
     * sets.
     */
    private String formatElapsed(long millis) {
        int seconds = (int) (millis / 1000);
        int mins = seconds / 60;
        int secs = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", mins, secs);
    }

    private static void fadeIn(ImageView view) {
        view.animate().alpha(1f).setDuration(500).start();
    }

    /**
     * Each update dims the dot to half opacity over 500 ms, and fadeIn brings it back over another
     * 500 ms, so the dot blinks once per tick.
     */
    private void updateTimer(TextView timerText, long elapsed, ImageView redDot) {
        timerText.setText(formatElapsed(elapsed));
        redDot.setVisibility(View.VISIBLE);
        redDot.animate().alpha(0.5f).setDuration(500).withEndAction(() -> fadeIn(redDot)).start();
    }

    private void postTimerUpdate(TextView timerText, ImageView redDot, long elapsed) {
        // Moves the view changes onto the UI thread, since the recorder's listener may be called
        // elsewhere. requireActivity throws if the fragment is no longer attached.
        requireActivity().runOnUiThread(() -> updateTimer(timerText, elapsed, redDot));
    }

    private void toggleRecording(ImageView recordButton, TextView timerText, ImageView redDot, LinearLayout teacherActions, View view) {
        if (!recording) {
            startRecording(recordButton, timerText, redDot);
            // startRecording may only ask for permission and leave recording false, so the actions
            // appear only once recording has actually started.
            if (recording) {
                teacherActions.setVisibility(View.VISIBLE);
            }
        } else {
            stopRecording(recordButton, timerText, redDot);
            teacherActions.setVisibility(View.GONE);
        }
    }

    private void openRecordings(View view) {
        tabActivity.showFragment("tab_workout", new RecordingsFragment(), true, true);
    }

    // Request audio recording and storage permissions together
    private void requestRecordPermissions() {
        boolean hasMic = ContextCompat.checkSelfPermission(tabActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean hasWrite = ContextCompat.checkSelfPermission(tabActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // All three permissions are requested when either the microphone or the write permission
        // is missing. Request code 200 identifies this request in the activity's permission
        // result.
        if (!hasMic || !hasWrite) {
            ActivityCompat.requestPermissions(tabActivity,
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    200);
        }
    }

    private void startRecording(ImageView recordButton, TextView timerText, ImageView redDot) {
        // Only the microphone permission decides whether recording starts. When it is missing, the
        // tap just shows the permission request, and the user must tap again after granting it.
        if (ContextCompat.checkSelfPermission(tabActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            try {
                // If start throws, the catch below shows a message, recording stays false and the
                // icon and timer are left unchanged.
                recorder.start();
                recording = true;
                recordStartTime = System.currentTimeMillis();

                // Switch button to STOP icon and set white tint
                recordButton.setImageResource(DrawableIds.ic_stop_24);
                recordButton.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);

                // Show the timer text
                timerText.setVisibility(View.VISIBLE);

                // Show the red dot
                redDot.setVisibility(View.VISIBLE);

            } catch (IOException e) {
                Toast.makeText(tabActivity, "\u062e\u0637\u0623 \u0641\u064a \u0628\u062f\u0621 \u0627\u0644\u062a\u0633\u062c\u064a\u0644", Toast.LENGTH_SHORT).show();
                Log.e("MainActivity", "Recording start failed", e);
            }
        } else {
            requestRecordPermissions();
        }
    }

    // Stop audio recording and reset UI to idle state
    private void stopRecording(ImageView recordButton, TextView timerText, ImageView redDot) {
        // Reached only from toggleRecording while recording is true.
        recorder.stopRecording();
        recording = false;

        // Switch button back to MIC icon and set white tint
        recordButton.setImageResource(DrawableIds.ic_mic_24px);
        recordButton.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);

        // Hide the timer text
        timerText.setVisibility(View.GONE);

        // Hide red dot
        redDot.setVisibility(View.GONE);

        Toast.makeText(tabActivity, "\u062a\u0645 \u062d\u0641\u0638 \u0627\u0644\u062a\u0633\u062c\u064a\u0644", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(tabActivity != null) {
            this.context = tabActivity;

        }else{

            this.context = attachedContext;

            // requireActivity is used only in this branch, where tabActivity is null.
            this.app = (MyApplication) requireActivity().getApplication();

        }

     }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        return inflater.inflate(LayoutIds.fragment_workout, container, false);
    }

    // Release the recorder and the rows' cursor and drop pending timer updates
    @Override
    public void onDestroyView(){
        super.onDestroyView();

        // recorder is created in onViewCreated, so that must have run before this.
        recorder.release();

        // The rows' cursor, their database and the clips' player are made again in onViewCreated.
        if (wordsAdapter != null) {
            // wordsAdapter and wordDb are assigned together in onViewCreated, so a non-null
            // adapter means the database is open. The cursor is detached before the database is
            // closed.
            wordsAdapter.release();
            wordsAdapter.changeCursor(null);
            wordDb.close();
        }

        // A null token removes every pending callback and message on this handler.
        timerHandler.removeCallbacksAndMessages(null);

    }

    // Re-show back button and hide the menu
    @Override
    public void onResume() {
        super.onResume();
        tabActivity.setBackVisible(true);

        // Hide the menu if it's being shown
        View menu = requireActivity().findViewById(ViewIds.menu_overlay);
        // menu_overlay is looked up in the activity's layout. When present it is hidden directly
        // and through hideMenu, which requires the host to be a MainTabActivity.
        if (menu != null) {
            menu.setVisibility(View.GONE);

            ((MainTabActivity) requireActivity()).hideMenu();
        }
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);



        tabActivity.setTitleRes(StringIds2.workout_title);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());

        sharedPreferences.getBoolean("useWordsDes",false);
        Bundle extras = getArguments();
        if(extras!=null){

            int start =    extras.getInt("start",0);

            int end =  extras.getInt("end",0);

            finished =    extras.getBoolean("finished",false);

            int position    =  extras.getInt("pos",0);

          wordDb    = new WordDbHelper(requireContext());
          SQLiteDatabase db = wordDb.getReadableDatabase();
            // A true "useWordsDes" reads the "wordsdes" table; false or unset reads "words".
            String table = sharedPreferences.getBoolean("useWordsDes", false) ? "wordsdes" : "words";
            // Both bounds are inclusive, so start 5 and end 9 give the rows with _id 5 through 9.
            // With both defaults at 0, only _id 0 matches.
            Cursor cursor   =  db.rawQuery("Select * from " + table + " where _id >= "+start+" and _id <= "+end, null);
            wordsAdapter = new VerseAudioAdapter(requireContext(), cursor);
            ListView wordsList = v.findViewById(ViewIds.words_list);
            wordsList.setAdapter(wordsAdapter);
            savedPosition = position;

        }

        // Find the record controls
            ImageView recordButton = v.findViewById(ViewIds.record_button);

            ImageView repeatButton = v.findViewById(ViewIds.repeat_button);
            TextView timerText = v.findViewById(ViewIds.timer_text);

           ImageView redDot = v.findViewById(ViewIds.red_dot);

            LinearLayout teacherActions = v.findViewById(ViewIds.teacher_actions);
            // Hidden at first and shown only while a recording is running.
            teacherActions.setVisibility(View.GONE);

        // Created every time the view is created, before any button can use it. onDestroyView
        // relies on this.
        recorder = new AudioRecorder(requireContext());
        recorder.setListener(elapsed -> postTimerUpdate(timerText, redDot, elapsed));

        // Runs on each view creation, but shows a request only when a permission is missing.
        requestRecordPermissions();

            recordButton.setOnClickListener(view -> toggleRecording(recordButton, timerText, redDot, teacherActions, view));

            repeatButton.setOnClickListener(this::openRecordings);

        v.findViewById(ViewIds.done_button).setOnClickListener(this::onDoneClicked);

        v.findViewById(ViewIds.reader_button).setOnClickListener(this::onReaderClicked);
    }

    // Mark the current position as completed and go back
    public void onDoneClicked(View v)
    {

        SharedPreferences prefs    = PreferenceManager.getDefaultSharedPreferences(requireContext());

        int completed     = prefs.getInt("completed", 0);

        // The count advances only when this screen's position equals it. With completed at 3,
        // finishing position 3 stores 4, while finishing position 2 leaves it at 3, so positions
        // count only in order.
        if(savedPosition == completed)
        {
            //increase it by one
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("completed",completed+1);
            editor.apply();

            InterstitialAds.showAd(tabActivity);

            InterstitialAds.showAd(tabActivity);


        }

        ((BaseActivity)requireActivity()).onBackTapped();
    }



    // Open the reader selection screen
    public void onReaderClicked(View v)
    {
        // Opens the reader list within the same tab. ReaderFragment stores its choice and calls
        // onBackTapped to return here.
        tabActivity.showFragment("tab_workout", new ReaderFragment(), true, true);

        InterstitialAds.recordClick(tabActivity);

    }
}
