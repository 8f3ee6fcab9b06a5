/*
 * Shows one verse per cursor row and plays each row's recitation clip through a single MediaPlayer
 * shared by every row. bindView fills a row's texts and wires two buttons: the play button pauses,
 * resumes or switches clips, and the range button opens a dialog that sets start and end rows and
 * repeat counts. Playback then runs as a chain: playAudio loads or resumes a clip and sets a
 * completion listener that either replays the clip, calls playCurrentItem for the next row,
 * restarts the range or stops. Shared fields record the loaded URL, the playing state, saved pause
 * positions and the range position.
 */
package app.nativeads;

import res.Colors;
import res.Drawables;
import res.Layouts;
import res.Strings;
import res.Views;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VerseAudioAdapter extends CursorAdapter {

    /**
     * Kept for playCurrentItem, which runs from dialog and completion callbacks that hand it no
     * context of its own.
     */
    private Context appContext;
    /**
     * Created once in the constructor and reused for every clip; reset() returns it to idle before
     * a new data source is set.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set true after a successful play request and false on pause, on a failed load or at the end
     * of the whole chain; a tap checks it together with currentUrl to choose between pausing and
     * switching.
     */
    private boolean isPlaying = false;
    /**
     * Maps a URL to the millisecond position saved on pause, set back to 0 on completion; for
     * example a pause at 12000 ms makes the next play of that URL seek to 12000 first.
     */
    private HashMap playbackPositions = new HashMap();
    /**
     * URL whose source the player holds, or null before the first load and after a failed one; a
     * match lets playAudio resume without loading again.
     */
    private String currentUrl = null;
    /**
     * Button now showing the pause icon, so switching to another clip can set it back to the play
     * icon.
     */
    private ImageView playingButton;

    /**
     * Its selectedReader int chooses the base URL for every clip.
     */
    private SharedPreferences readerPrefs;

    private int rangeStartBackup = 0;
    /**
     * Inclusive cursor positions of the chosen range; start 2 and end 4 play rows 2, 3 and 4.
     */
    private int startIndex = 0;
    private int endIndex = 0;
    /**
     * Cursor position of the row now playing; a single tap sets it to that row, and a completion
     * advances only while it is below endIndex.
     */
    private int currentIndex = 0;
    /**
     * At -1 it is below every cursor position, so once endIndex takes this value the test
     * currentIndex < endIndex fails for any row.
     */
    private int noSelectionMarker = -1;

    /**
     * Plays of each clip before moving on, with 1 meaning once; repeatIndex runs from 0 to this
     * value minus 1.
     */
    private int verseRepeatCount = 1;
    /**
     * Total passes over the range; rangeRepeatDone counts restarts, so with 2 the range restarts
     * once (0 < 1) and stops after the second pass (1 < 1 fails).
     */
    private int rangeRepeatCount = 1;
    private int rangeRepeatDone = 0;

    public VerseAudioAdapter(Context context, Cursor cursor) {
        // FLAG_AUTO_REQUERY makes CursorAdapter requery the cursor when its content changes.
        super(context, cursor, CursorAdapter.FLAG_AUTO_REQUERY);
        appContext = context;
        mediaPlayer = new MediaPlayer();
        readerPrefs = context.getSharedPreferences("ReaderPreferences", Context.MODE_PRIVATE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated with attachToRoot false because the list view attaches the row itself.
        return LayoutInflater.from(context)
                .inflate(Layouts.verseItem, parent, false);
    }

    /**
     * Indexes the sixteen entries below with the stored int, which defaults to 0 when unset, so
     * the stored value must lie in 0 to 15; each entry ends with a slash so callers append the
     * file name and .mp3.
     */
    private String getReaderBaseUrl() {
        int selectedReaderId = readerPrefs.getInt("selectedReader", 0);

        String[] urls = {
                "https://everyayah.com/data/Ghamadi_40kbps/",
                "https://everyayah.com/data/Abdul_Basit_Murattal_192kbps/",
                "https://everyayah.com/data/Minshawy_Mujawwad_192kbps/",
                "https://everyayah.com/data/Minshawy_Murattal_128kbps/",
                "https://everyayah.com/data/Minshawy_Teacher_128kbps/",
                "https://everyayah.com/data/mahmoud_ali_al_banna_32kbps/",
                "https://everyayah.com/data/Abdul_Basit_Mujawwad_128kbps/",
                "https://everyayah.com/data/Abdurrahmaan_As-Sudais_192kbps/",
                "https://everyayah.com/data/Alafasy_128kbps/",
                "https://everyayah.com/data/ahmed_ibn_ali_al_ajamy_128kbps/",
                "https://everyayah.com/data/Yasser_Ad-Dussary_128kbps/",
                "https://everyayah.com/data/khalefa_al_tunaiji_64kbps/",
                "https://everyayah.com/data/Muhammad_Ayyoub_128kbps/",
                "https://everyayah.com/data/Husary_128kbps_Mujawwad/",
                "https://everyayah.com/data/Husary_Muallim_128kbps/",
                "https://everyayah.com/data/MaherAlMuaiqly128kbps/"
        };

        return urls[selectedReaderId];
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        final ImageView playPause = view.findViewById(Views.playPauseButton);
        final View rangePlayButton = view.findViewById(Views.rangePlayButton);
        TextView resultTxt = view.findViewById(Views.exampleText);

        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
        // query must supply _id, translation, englishquran, word, example, links and def.
        int idIndex = cursor.getColumnIndexOrThrow("_id");
        String verseId = cursor.getString(idIndex);
        TextView verseNumber = view.findViewById(Views.verseNumberText);
        verseNumber.setText(context.getString(Strings.verseNumberFormat, verseId));

        int translationIndex = cursor.getColumnIndexOrThrow("translation");
        String translation = cursor.getString(translationIndex);
        int quranIndex = cursor.getColumnIndexOrThrow("englishquran");
        String quran = cursor.getString(quranIndex);
        TextView translationView = view.findViewById(Views.translationText);
        TextView quranView = view.findViewById(Views.englishQuranText);
        translationView.setText(translation);
        quranView.setText(quran);

        int wordIndex = cursor.getColumnIndexOrThrow("word");
        String word = cursor.getString(wordIndex);
        int exampleIndex = cursor.getColumnIndexOrThrow("example");
        String example = cursor.getString(exampleIndex);

        // The example text, a space, then the word inside a pair of bracket characters written as
        // Unicode escapes.
        String displayKurdi = example + " \ufd3f" + word + "\ufd3e";
        SpannableString spannable = new SpannableString(displayKurdi);
        int highlightColor = ContextCompat.getColor(context, Colors.highlight);

        // The colour span starts at example.length() so it covers the space, brackets and word,
        // while the 0.7 size span starts one later to skip the space; for example "abc" with word
        // "de" gives length 8, colour over 3 to 8 and small size over 4 to 8.
        spannable.setSpan(new ForegroundColorSpan(highlightColor), example.length(), displayKurdi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.7f), example.length() + 1, displayKurdi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        resultTxt.setText(spannable);

        TextView meaning = view.findViewById(Views.definitionText);
        int audioIndex = cursor.getColumnIndexOrThrow("links");
        String audioFile = cursor.getString(audioIndex);

        int defIndex = cursor.getColumnIndexOrThrow("def");
        String arabicWord = cursor.getString(defIndex);
        String url = getReaderBaseUrl() + audioFile + ".mp3";

        // Captured now because the adapter moves the shared cursor to other rows before any click
        // runs.
        final int rowPosition = cursor.getPosition();
        meaning.setText(context.getString(Strings.definitionFormat, arabicWord));

        // Setting currentIndex here makes a later completion continue from this row for as long as
        // it is below endIndex.
        playPause.setOnClickListener(v -> {
            currentIndex = rowPosition;
            // Same clip playing: save its position and pause; otherwise stop any other clip, reset
            // its icon and play this one, which resumes from a saved position if there is one.
            if (isPlaying && url.equals(currentUrl)) {
                playbackPositions.put(url, mediaPlayer.getCurrentPosition());
                mediaPlayer.pause();
                playPause.setImageResource(Drawables.playIcon);
                isPlaying = false;
            } else {
                if (isPlaying) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    if (playingButton != null) playingButton.setImageResource(Drawables.playIcon);
                }
                // playAudio returns false when the source cannot be set, which leaves this button
                // on the play icon.
                if (playAudio(context, url, 0)) {
                    playPause.setImageResource(Drawables.pauseIcon);
                    playingButton = playPause;
                    isPlaying = true;
                }
            }
        });

        rangePlayButton.setOnClickListener(v -> {
            if (url != null && !url.isEmpty()) {
                showRangeDialog(context, url);
            }
        });
    }

    /**
     * repeatIndex counts how many times this clip has already played in the current verse loop,
     * starting at 0. Returns false when the clip cannot be loaded.
     */
    private boolean playAudio(Context context, String url, int repeatIndex) {
        try {
            // Same URL means the player already holds this source, so it seeks to the saved
            // position and starts at once without preparing again.
            if (url.equals(this.currentUrl)) {
                if (playbackPositions.containsKey(url)) {
                    mediaPlayer.seekTo(((Integer) playbackPositions.get(url)).intValue());
                }
                mediaPlayer.start();
            } else {
                // A new URL needs reset, setDataSource and prepareAsync; start waits for
                // onPrepared, and the listener is set before prepareAsync so it is in place when
                // preparation finishes.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(mp -> {
                    if (playbackPositions.containsKey(url)) {
                        mediaPlayer.seekTo(((Integer) playbackPositions.get(url)).intValue());
                    }
                    mediaPlayer.start();
                });

                mediaPlayer.prepareAsync();
                this.currentUrl = url;
            }

            // repeat the verse first, then move through the range, then repeat the whole range
            mediaPlayer.setOnCompletionListener(mp -> {
                // Resetting the saved position to 0 makes the next play of this clip start from
                // the beginning rather than seek to its end.
                playbackPositions.put(url, 0);
                // With verseRepeatCount 2, range 3 to 4 and rangeRepeatCount 1: row 3 plays at
                // repeatIndex 0 and 1, 3 < 4 moves on to row 4, which plays twice, then 4 < 4 and
                // 0 < 0 both fail and playback stops.
                if (repeatIndex < verseRepeatCount - 1) {
                    playAudio(context, url, repeatIndex + 1);
                } else {
                    boolean isRangeStillActive = currentIndex < endIndex;
                    boolean hasMoreRangeRepeats = rangeRepeatDone < rangeRepeatCount - 1;

                    if (isRangeStillActive) {
                        currentIndex++;
                        playCurrentItem();
                    } else if (hasMoreRangeRepeats) {
                        rangeRepeatDone++;
                        currentIndex = startIndex;
                        playCurrentItem();
                    } else {
                        // Range playback ends here, so a later single tap plays only its own
                        // clip.
                        isPlaying = false;
                        endIndex = noSelectionMarker;
                        Toast.makeText(context, context.getString(Strings.playbackFinished), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // True means only that loading or starting was requested; errors after prepareAsync
            // arrive later through the player, not through this result.
            return true;
        } catch (IOException e) {
            // The player was reset, so it holds no clip and plays nothing.
            e.printStackTrace();
            isPlaying = false;
            // Clearing currentUrl sends the next call for any URL through the loading branch.
            currentUrl = null;
            return false;
        }
    }

    /** Stops playback and frees the player; the owning screen calls it when its view is destroyed. */
    public void release() {
        // The adapter creates no new player, so no clip can play after this call.
        mediaPlayer.release();
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // Closes the old cursor if it is still open before CursorAdapter swaps in the new one,
        // which may be null.
        if (getCursor() != null && !getCursor().isClosed()) {
            getCursor().close();
        }
        super.changeCursor(cursor);
    }

    private void showRangeDialog(Context context, String clickedUrl) {
        View dialogView = LayoutInflater.from(context).inflate(Layouts.rangeDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        Spinner spinnerStart = dialogView.findViewById(Views.startSpinner);
        Spinner spinnerEnd = dialogView.findViewById(Views.endSpinner);

        EditText etVerseRepeat = dialogView.findViewById(Views.verseRepeatInput);
        EditText etRangeRepeat = dialogView.findViewById(Views.rangeRepeatInput);

        // One label per cursor row in cursor order, so a spinner position equals the cursor
        // position used as a range index; the loop leaves the shared cursor past its last row, and
        // CursorAdapter moves it again before each bind.
        List<String> spinnerItems = new ArrayList<>();
        Cursor cursor = getCursor();
        // A null or empty cursor yields no labels and so empty spinners.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String displayText = cursor.getString(cursor.getColumnIndexOrThrow("def")) +
                        " | " + cursor.getString(cursor.getColumnIndexOrThrow("word"));
                spinnerItems.add(displayText);
            } while (cursor.moveToNext());
        }

        // Both spinners share this adapter and its list.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        spinnerStart.setAdapter(adapter);
        spinnerEnd.setAdapter(adapter);

        builder.setPositiveButton(context.getString(Strings.confirm), (dialog, which) -> {
            int start = spinnerStart.getSelectedItemPosition();
            int end = spinnerEnd.getSelectedItemPosition();

            // Blank repeat fields keep the previous counts, which start at 1; for example start 5,
            // end 7, verse 2 and range 3 plays rows 5, 5, 6, 6, 7, 7 three times over, 18 clips in
            // all.
            if (start <= end) {
                startIndex = start;
                endIndex = end;

                if (!etVerseRepeat.getText().toString().isEmpty()) {
                    verseRepeatCount = Integer.parseInt(etVerseRepeat.getText().toString());
                }
                if (!etRangeRepeat.getText().toString().isEmpty()) {
                    rangeRepeatCount = Integer.parseInt(etRangeRepeat.getText().toString());
                }

                // Reset so the new range gets its own full set of passes, starting from the start
                // row.
                rangeRepeatDone = 0;
                currentIndex = startIndex;
                isPlaying = true;
                playCurrentItem();
            } else {
                Toast.makeText(context, context.getString(Strings.invalidRange), Toast.LENGTH_SHORT).show();
            }
        });

        // Cancel leaves all playback state unchanged.
        builder.setNegativeButton(context.getString(Strings.cancel), (dialog, w) -> dialog.cancel());
        builder.create().show();
    }

    /**
     * Moves the shared cursor to currentIndex; when that position does not exist moveToPosition
     * returns false, nothing plays and the completion chain ends without a toast.
     */
    private void playCurrentItem() {
        Cursor cursor = getCursor();
        if (cursor != null && cursor.moveToPosition(currentIndex)) {
            bindView(
                    newView(appContext, cursor, null),
                    appContext,
                    cursor);

            int audioIndex = cursor.getColumnIndexOrThrow("links");
            String audioFile = cursor.getString(audioIndex);
            String url = getReaderBaseUrl() + audioFile + ".mp3";
            // repeatIndex 0 starts this row's verse repeats from the first play.
            playAudio(appContext, url, 0);
        }
    }
}
