/*
 * Recites a sura by voice on VoiceWordsAddVerseFragment. Recognition results are injected through
 * Robolectric's shadow speech recognizer, and sound playback is observed through shadow media
 * players. reciteIkhlas waits for the verses to load, chooses the fifth sura in the spinner and
 * starts reciting. hear and hearSoFar then deliver final or partial results and drain the main
 * looper, so the screen has checked the words before its verse text and score line are read. The
 * tests pin down how words are matched, counted, hinted, revealed after misses and taken from
 * results that repeat earlier words.
 */
package com.selrilor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selrilor.VoiceWordsAddVerseFragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Recite a sura word by word. */
@RunWith(RobolectricTestRunner.class)
public class RecitationTest {
    /**
     * Every media player the screen creates, in creation order, so a test can find the one playing
     * a given raw sound.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The two sounds "load"; their players are kept.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Opens the screen, picks Al-Ikhlas (4 verses, kept in order) and starts reciting. */
    private static VoiceWordsAddVerseFragment reciteIkhlas() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceWordsAddVerseFragment screen =
                Robolectric.buildActivity(VoiceWordsAddVerseFragment.class).setup().get();
        // the verses load on a background thread that posts them to the main thread
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.countInput)).setText("4");
        Spinner suras = screen.findViewById(R.id.surahSpinner);
        // Position 4, the fifth entry, must hold this sura's name.
        assertEquals("الإخلاص", suras.getItemAtPosition(4));
        suras.setSelection(4);
        ShadowLooper.idleMainLooper();
        // hear and hearSoFar reach the most recently created recognizer, so reciting must be
        // started before they are called.
        AppFlow.click(screen, R.id.q_btn_toggleQuranRecitation);
        return screen;
    }

    private static void hear(String... alternatives) {
        // Alternatives go in the order given; the tests below rely on the screen trying them in
        // that order.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results(alternatives));
        ShadowLooper.idleMainLooper();
    }

    // A partial result: the session's words so far, and the session goes on.
    private static void hearSoFar(String words) {
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(results(words));
        ShadowLooper.idleMainLooper();
    }

    private static Bundle results(String... alternatives) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(alternatives)));
        return results;
    }

    private static String text(VoiceWordsAddVerseFragment screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void recitedWordsAreCountedAndTheHintShowsTheNextWord() throws Exception {
        VoiceWordsAddVerseFragment screen = reciteIkhlas();
        hear("قل");
        hear("هو");
        // The hint shows the next word in a toast and counts as a miss: after three heard words
        // and one hint, the verse holds all four words with 3 right and 1 wrong.
        AppFlow.click(screen, R.id.q_btn_hint);
        assertEquals("تلميح: الله", ShadowToast.getTextOfLatestToast());
        hear("أحد");
        assertEquals("قل هو الله أحد ", text(screen, R.id.q_txt_verse));
        assertEquals("صحيح: 3 | خاطئ: 1", text(screen, R.id.q_txt_numberOfCorrectWords));
    }

    @Test
    public void theWordCheckFoldsSpellingsTriesAlternativesAndRevealsAfterThreeMisses() throws Exception {
        VoiceWordsAddVerseFragment screen = reciteIkhlas();
        hear("قول");               // a listed variant of قل
        hear("كتاب", "هُوَ");       // first alternative misses, the second (with tashkeel) is right
        hear("نور", "نار");         // no alternative is right: one miss, and the miss sound plays
        // The miss sound is the started player whose source is R.raw.incorrect.
        assertTrue(players.stream().anyMatch(p -> p.getSourceResId() == R.raw.incorrect
                && p.getState() == ShadowMediaPlayer.State.STARTED));
        hear("نور");
        hear("نور");               // third miss: الله is revealed
        hear("أحد");
        hear("الله");              // the verse is done: the next word starts verse 2
        // Words are shown as heard, with the last alternative shown for a miss; the revealed word
        // follows the third miss, and after أحد the verse ends and a verse marker numbered 2 comes
        // before the next word.
        assertEquals("قول هُوَ نار نور نور الله أحد  ٢ الله ", text(screen, R.id.q_txt_verse));
        // Right: قول, هُوَ, أحد and the first word of verse 2 make 4; wrong: the three misses.
        assertEquals("صحيح: 4 | خاطئ: 3", text(screen, R.id.q_txt_numberOfCorrectWords));
    }

    @Test
    public void eachResultOfASessionChecksOnlyTheWordsNotYetChecked() throws Exception {
        VoiceWordsAddVerseFragment screen = reciteIkhlas();
        hearSoFar("قل");
        hearSoFar("قل هو");
        // Each result holds the whole session so far: the partials gave قل and then هو, so only
        // the two new words are checked and the score ends at 4 right and none wrong.
        hear("قل هو الله أحد");    // the final result brings two more words
        assertEquals("قل هو الله أحد ", text(screen, R.id.q_txt_verse));
        assertEquals("صحيح: 4 | خاطئ: 0", text(screen, R.id.q_txt_numberOfCorrectWords));
    }
}
