/*
 * Lists audio files from the media store whose relative path contains the QuranRecordings folder
 * in the Music directory, newest first. The user can play, pause, seek, rename and delete them.
 * The query, renames and deletes run on a single background thread, and each posts its result to
 * the main thread, where the list and adapter are changed. One MediaPlayer and the index
 * playingPosition track the current recording. progressTicker redraws rows every second while it
 * plays, and each row reads the player to draw its seek bar. onDestroy stops playback, clears
 * posted callbacks and shuts the executor down.
 */
package app.res;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseFragment;

import com.selrilor.schedule.MainTabActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordingsFragment extends BaseFragment {
    private ListView listView;
    /**
     * The adapter holds this same list object; it is only changed on the main thread, in
     * showRecordings and finishDelete.
     */
    private List<Recording> recordings = new ArrayList<>();
    private MediaPlayer player;
    /**
     * Index of the row whose recording is loaded in player, or -1 for none. Pausing keeps it,
     * while stopping or completion resets it to -1.
     */
    private int playingPosition = -1;
    private RecordingsAdapter adapter;
    private Context hostContext;
    /**
     * mainHandler drives progressTicker, and uiHandler carries background results back; both post
     * to the main looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs the query, renames and deletes one at a time in the order they were
     * queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * One media store row; name is not final so a successful rename can update it in place without
     * a new query.
     */
    private static class Recording {
        String name;
        Uri uri;
        long size;
        long duration;

        Recording(String name, Uri uri, long size, long duration) {
            this.name = name;
            this.uri = uri;
            this.size = size;
            this.duration = duration;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the host activity and falls back to attachedContext.
        hostContext = mainActivity != null ? mainActivity : attachedContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_recordings, container, false);
        mainActivity.setTitleRes(StringIds2.recordings_title);

        listView = view.findViewById(ViewIds.recordings_list);
        adapter = new RecordingsAdapter(mainActivity, recordings);
        listView.setAdapter(adapter);

        // Runs on every view creation, so returning to this fragment queries the media store
        // again.
        loadRecordings();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayback();
        mainHandler.removeCallbacksAndMessages(null);
        // stopPlayback has already released the player and removed the ticker; shutdown lets
        // queued tasks finish but accepts no new ones.
        executor.shutdown();
        mainHandler.removeCallbacks(progressTicker);
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.setBackVisible(true);
        if (getActivity() instanceof MainTabActivity)
            ((MainTabActivity) getActivity()).hideMenu();
    }

    private void loadRecordings() {
        // The query runs off the main thread, and its results return through uiHandler to
        // showRecordings.
        executor.execute(this::queryRecordings);
    }

    private void queryRecordings() {
        List<Recording> tempList = new ArrayList<>();
        String[] projection = {
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION
        };
        // The pattern matches any relative path containing Music/QuranRecordings/, such as that
        // folder itself or a subfolder below it.
        String selection = MediaStore.Audio.Media.RELATIVE_PATH + " like ?";
        String[] selectionArgs = new String[]{"%" + Environment.DIRECTORY_MUSIC + "/QuranRecordings/%"};

        // try-with-resources closes the cursor, and a null cursor leaves the list empty.
        try (Cursor cursor = mainActivity.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                MediaStore.Audio.Media.DATE_ADDED + " DESC")) {

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is missing; the catch below logs
                    // it, and the rows read so far are still posted.
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    // The content URI is built from the row id, so playback, rename and delete all
                    // address the recording by id rather than by file path.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    tempList.add(new Recording(name, uri, size, duration));
                }
            }
        } catch (Exception e) {
            Log.e("RecordingsList", "Error loading recordings", e);
        }

        // Posted even after an exception, so the list still updates with whatever was read, and an
        // empty result triggers the empty-list toast.
        uiHandler.post(() -> showRecordings(tempList));
    }

    private void showRecordings(List<Recording> tempList) {
        // The contents are replaced rather than the list object, because the adapter was
        // constructed on this same list.
        recordings.clear();
        recordings.addAll(tempList);
        adapter.notifyDataSetChanged();
        if (recordings.isEmpty())
            Toast.makeText(mainActivity, "لا توجد تسجيلات متاحة", Toast.LENGTH_SHORT).show();
    }


    private class RecordingsAdapter extends ArrayAdapter<Recording> {
        private SparseIntArray positions = new SparseIntArray();

        RecordingsAdapter(Context context, List<Recording> recordings) {
            super(context, 0, recordings);
        }

        private String formatDuration(long millis) {
            // Zero or negative durations show 00:00. Example: 125,400 ms becomes 125 s, which is 2
            // minutes and 5 seconds, shown as 02:05.
            if (millis <= 0) return "00:00";
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }

        private String formatSize(long bytes) {
            if (bytes <= 0) return "0 MB";
            // Uses binary megabytes: 3,145,728 bytes / 1,048,576 = 3.00 MB. The decimal separator
            // follows the default locale.
            return String.format(Locale.getDefault(), "%.2f MB", bytes / (1024.0 * 1024));
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Read on every bind, but the values only matter for the playing row.
            int durationMsLocal = player != null ? player.getDuration() : 0;
            int currentPos = player != null ? player.getCurrentPosition() : 0;

            // A new row inflates the layout and caches its views in a ViewHolder tag, and a
            // recycled row reuses them.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(LayoutIds.item_recording, parent, false);
                holder = new ViewHolder();
                holder.titleView = convertView.findViewById(ViewIds.recording_name);
                holder.durationView = convertView.findViewById(ViewIds.recording_duration);
                holder.sizeView = convertView.findViewById(ViewIds.recording_size);
                holder.playButton = convertView.findViewById(ViewIds.play_button);
                holder.seekBar = convertView.findViewById(ViewIds.progress_bar);
                holder.renameButton = convertView.findViewById(ViewIds.rename_button);
                holder.deleteButton = convertView.findViewById(ViewIds.delete_button);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Recording rec = getItem(position);
            holder.titleView.setText(rec.name);
            holder.durationView.setText(formatDuration(rec.duration));
            holder.sizeView.setText(formatSize(rec.size));

            // The seek bar shows only on the row at playingPosition while the player is actually
            // playing, so a paused row hides it. Its max is the track length in ms, so progress
            // values map straight to seekTo positions.
            if (playingPosition == position && player != null && player.isPlaying()) {
                holder.seekBar.setVisibility(View.VISIBLE);
                holder.seekBar.setMax(durationMsLocal);
                holder.seekBar.setProgress(currentPos);
            } else {
                holder.seekBar.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, because a recycled row would otherwise act on
            // the position and recording it showed before.
            holder.playButton.setOnClickListener(v -> onPlayClicked(position, rec, v));
            holder.renameButton.setOnClickListener(v -> onRenameClicked(rec, v));
            holder.deleteButton.setOnClickListener(v -> onDeleteClicked(rec, v));

            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek; the setProgress calls made while binding report
                    // fromUser as false and leave playback alone.
                    if (fromUser && player != null) player.seekTo(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            return convertView;
        }

        private void onPlayClicked(int pos, Recording rec, View v) {
            // A tap on the playing row pauses it. Any other tap, including one on a paused row,
            // goes to playRecording, which stops the paused player and starts the recording over
            // from the beginning.
            if (playingPosition == pos && player != null && player.isPlaying()) {
                pausePlayback();
            } else {
                playRecording(pos, rec.uri);
            }
        }

        private void onRenameClicked(Recording rec, View v) {
            showRenameDialog(rec);
        }

        private void onDeleteClicked(Recording rec, View v) {
            showDeleteDialog(rec);
        }

        class ViewHolder {
            TextView titleView, durationView, sizeView;
            ImageButton playButton, renameButton, deleteButton;
            SeekBar seekBar;
        }
    }

    private void playRecording(int position, Uri uri) {
        // Any existing player is stopped and released before a new one is created, so at most one
        // player exists.
        if (player != null) {
            if (playingPosition == position && player.isPlaying()) {
                pausePlayback();
                return;
            } else {
                stopPlayback();
            }
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(mainActivity, uri);
            // prepare() is synchronous, so start() runs only once the source is loaded, and a load
            // failure reaches the catch below.
            player.prepare();
            player.start();
            playingPosition = position;
            player.setOnCompletionListener(this::onPlaybackComplete);
            // Starting the ticker and redrawing makes this row's seek bar appear and begin
            // advancing.
            mainHandler.post(progressTicker);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A player that failed to load is released, so no row reads its state.
            player.release();
            player = null;
            Toast.makeText(mainActivity, "فشل في تشغيل التسجيل", Toast.LENGTH_SHORT).show();
            Log.e("RecordingsList", "Playback failed", e);
        }
    }

    private void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
            // The redraw hides the seek bar because the row checks isPlaying. The ticker ends on
            // its next run for the same reason.
            adapter.notifyDataSetChanged();
        }
    }

    private void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            // Resetting the index and removing the ticker leave no row or callback reading the
            // released player.
            playingPosition = -1;
            adapter.notifyDataSetChanged();
            mainHandler.removeCallbacks(progressTicker);
        }
    }

    // Refreshes the list every second while a recording is playing
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // The ticker posts itself again only while playing, so pausing or completion ends the
            // loop without removing it; playRecording posts it again.
            if (player != null && player.isPlaying() && playingPosition != -1) {
                adapter.notifyDataSetChanged();
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    private void onPlaybackComplete(MediaPlayer mp) {
        // The finished player is kept here and released when the next play or stopPlayback runs.
        playingPosition = -1;
        adapter.notifyDataSetChanged();
    }

    private void showRenameDialog(final Recording rec) {
        // Inflated with a null parent because the dialog supplies the container.
        View dialogView = LayoutInflater.from(mainActivity).inflate(LayoutIds.dialog_rename, null);
        final EditText input = dialogView.findViewById(ViewIds.rename_input);
        // replace removes every ".m4a" occurrence, so "a.m4a.m4a" is shown as "a".
        input.setText(rec.name.replace(".m4a", ""));

        new AlertDialog.Builder(mainActivity)
                .setTitle("تعديل اسم التسجيل")
                .setView(dialogView)
                .setPositiveButton("حفظ", (dialog, which) -> onRenameConfirmed(input, rec, dialog, which))
                .setNegativeButton("إلغاء", null)
                .show();
    }

    private void onRenameConfirmed(EditText input, Recording rec, DialogInterface dialog, int which) {
        // The extension is always appended. Blank input becomes ".m4a", which isValidName rejects.
        String newName = input.getText().toString().trim() + ".m4a";
        if (isValidName(newName)) {
            queueRename(rec, newName);
        } else {
            Toast.makeText(mainActivity, "اسم الملف غير صالح", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isValidName(String name) {
        // Requires at least one character before ".m4a". Java's \w matches only ASCII letters,
        // digits and underscore, so names in other scripts fail.
        return name.matches("^[\\w\\-. ]+\\.m4a$");
    }

    private void queueRename(Recording rec, String newName) {
        // Runs on the executor after any query or delete already queued.
        executor.execute(() -> performRename(newName, rec));
    }

    private void performRename(String newName, Recording rec) {
        boolean success = false;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName);
            // The row is updated twice with the same new name, first marked pending and then with
            // the pending flag cleared. Success means both updates returned without throwing.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            mainActivity.getContentResolver().update(rec.uri, values, null, null);
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            mainActivity.getContentResolver().update(rec.uri, values, null, null);
            success = true;
        } catch (Exception e) {
            Log.e("RecordingsList", "Rename failed", e);
        }
        final boolean finalSuccess = success;
        uiHandler.post(() -> finishRename(finalSuccess, rec, newName));
    }

    private void finishRename(boolean success, Recording rec, String newName) {
        if (success) {
            // The existing Recording is renamed in place, so the row shows the new name without a
            // new query.
            rec.name = newName;
            adapter.notifyDataSetChanged();
            Toast.makeText(mainActivity, "تم تعديل الاسم", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mainActivity, "فشل في تعديل الاسم", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDeleteDialog(final Recording rec) {
        new AlertDialog.Builder(mainActivity).setTitle("حذف التسجيل").setMessage("هل أنت متأكد من حذف التسجيل؟")
                .setPositiveButton("حذف", (dialog, which) -> confirmDelete(rec, dialog, which))
                .setNegativeButton("إلغاء", null).show();
    }

    private void confirmDelete(Recording rec, DialogInterface dialog, int which) {
        // Deletion runs on the executor; the dialog closes on its own when the button is pressed.
        executor.execute(() -> performDelete(rec));
    }

    private void performDelete(Recording rec) {
        boolean success;
        try {
            // The delete counts as successful whenever it returns without throwing.
            mainActivity.getContentResolver().delete(rec.uri, null, null);
            success = true;
        } catch (Exception e) {
            Log.e("RecordingsList", "Delete failed", e);
            success = false;
        }
        final boolean finalSuccess = success;
        uiHandler.post(() -> finishDelete(finalSuccess, rec));
    }

    private void finishDelete(boolean success, Recording rec) {
        if (success) {
            // Removal matches by identity. If the list was reloaded since the dialog opened, rec
            // is no longer in it and nothing is removed. The playing row's position follows the
            // removal, and a deleted recording stops playing.
            int index = recordings.indexOf(rec);
            // Example: with playingPosition 4, deleting index 1 moves it to 3, which is the same
            // recording after the removal.
            if (index >= 0 && index == playingPosition) stopPlayback();
            else if (index >= 0 && index < playingPosition) playingPosition--;
            recordings.remove(rec);
            adapter.notifyDataSetChanged();
            Toast.makeText(mainActivity, "تم حذف التسجيل", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mainActivity, "فشل في حذف التسجيل", Toast.LENGTH_SHORT).show();
        }
    }

}
