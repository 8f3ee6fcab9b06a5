/*
 * Records microphone audio into a new AAC file in the shared Music collection and reports the
 * elapsed time about once a second. start() creates a pending MediaStore entry, records into it
 * through a file descriptor, then marks the entry as no longer pending. A Timer thread measures
 * the time since startTime and posts each tick to the main thread. stopRecording() halts the timer
 * and frees the recorder, and release() also stops the timer.
 */
package quiz;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorder {

    private MediaRecorder recorder;
    /**
     * True from a successful start() until stop() succeeds; stopRecording() checks it together
     * with recorder.
     */
    private boolean recording = false;
    /**
     * Wall-clock milliseconds when recording began; each tick subtracts it from the current time.
     */
    private long startTime;
    private Timer timer;
    private TimerTask timerTask;

    private Context context;

    /**
     * Receives milliseconds since recording began, about once a second, always on the main thread.
     */
    public interface DurationListener {
        void onTick(long elapsedMillis);
    }

    private DurationListener listener;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    public void setListener(DurationListener listener) {
        this.listener = listener;
    }

    public void start() throws IOException {
        // A second start() releases the previous recorder and stops its timer first so two
        // instances never hold the microphone at once.
        if (recorder != null) {
            recorder.release();
        }
        stopTimer();

        // Prepares the Music/QuranRecordings folder; the MediaStore insert below names the same
        // folder through RELATIVE_PATH.
        File musicDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "QuranRecordings"
        );
        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }

        // The name is a fixed prefix plus local time to the second: eight date digits, an
        // underscore, six time digits, then .m4a.
        String fileName = "تسجيل_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) +
                ".m4a";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp4");
        values.put(MediaStore.Audio.Media.RELATIVE_PATH,
                Environment.DIRECTORY_MUSIC + "/QuranRecordings/");
        // IS_PENDING=1 hides the new entry from other apps while it is being written; it is
        // cleared at the end of start().
        values.put(MediaStore.Audio.Media.IS_PENDING, 1);

        Uri uri = context.getContentResolver().insert(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values
        );

        // insert() returns null when the provider cannot create the row, so nothing is opened or
        // recorded.
        if (uri == null) {
            throw new IOException("فشل في إنشاء ملف التسجيل");
        }

        recorder = new MediaRecorder();
        // Source, format and encoder must be set in this order before prepare(); together they
        // give AAC in an MPEG-4 container at 128 kbps and 44.1 kHz.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(128000);
        recorder.setAudioSamplingRate(44100);

        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");
        // prepare() hands the recorder its own copy of the descriptor, so this one is closed here.
        try {
            recorder.setOutputFile(pfd.getFileDescriptor());

            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // A recorder that did not start is freed and its hidden entry removed.
            recorder.release();
            recorder = null;
            context.getContentResolver().delete(uri, null, null);
            throw e;
        } finally {
            pfd.close();
        }
        // State and clock are set only after recorder.start() returns, so a failed start leaves
        // recording false and no timer running.
        recording = true;
        startTime = System.currentTimeMillis();
        startTimer();

        // Clearing IS_PENDING publishes the entry now, while recording is still going on, not when
        // it stops.
        values.clear();
        values.put(MediaStore.Audio.Media.IS_PENDING, 0);
        context.getContentResolver().update(uri, values, null, null);
    }

    /**
     * The task fires at once and then every 1000 ms, so ticks report roughly 0, 1000, 2000 ms and
     * so on.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (listener != null) {
                    // Elapsed time is taken on the timer thread when the tick fires, then the
                    // callback is posted to the main looper so listeners can update views.
                    long duration = System.currentTimeMillis() - startTime;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        notifyListener(duration);
                    });
                }
            }

            private void notifyListener(long duration) {
                // تحديث العداد
                listener.onTick(duration);
            }
        };
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * Cancels the timer and its task and drops both references; with nothing running it does
     * nothing, so start(), stopRecording() and release() can all call it.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void stopRecording() {
        // Acts only on a started recorder; the timer stops first so no new tick is scheduled after
        // recording ends.
        if (recorder != null && recording) {
            try {
                stopTimer();
                // MediaRecorder.stop() throws RuntimeException when no valid audio was captured,
                // for example right after start; the error is logged and finally still releases
                // the recorder.
                recorder.stop();
                recording = false;
            } catch (RuntimeException e) {
                Log.e("AudioRecorder", "Stop failed", e);
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    public void release() {
        // stopTimer() also runs when stopRecording() skips its block because no recorder is
        // active.
        stopRecording();
        stopTimer();
    }
}
