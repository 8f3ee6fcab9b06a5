/*
 * Drives the quizzes menu and its five quiz fragments through the main screen under Robolectric.
 * open creates the main screen once per test, opens the quizzes menu, clicks a menu row, and then
 * sleeps and idles the looper in turns so the verses loaded in the background reach the fragment.
 * The remaining helpers read views by id, pick spinner entries by text, find word chips in
 * RecyclerView grids, simulate a drop with a DragEvent whose local state is the chip, and tap
 * ClickableSpans in the quiz text. The fixed screen qualifier gives RecyclerView rows real
 * positions, which the drag helpers measure. Best scores are checked by leaving with back_area and
 * reopening the same quiz.
 */
package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.res.ViewIds;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.nativeads.DayListAdapter;

import com.selrilor.schedule.AppFlow;
import com.selrilor.schedule.MainTabActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The quizzes menu (Home's row e4) and its five quizzes, each loading its suras from the assets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class QuizzesTest {

    /**
     * The seven ayas of this sura exactly as the quiz shows them; a question's index is found by
     * looking up its text without the trailing "...".
     */
    private static final List<String> FATIHA = Arrays.asList("بسم الله الرحمن الرحيم",
            "الحمد لله رب العالمين", "الرحمن الرحيم", "مالك يوم الدين", "إياك نعبد وإياك نستعين",
            "اهدنا الصراط المستقيم", "صراط الذين أنعمت عليهم غير المغضوب عليهم ولا الضالين");
    /**
     * A three-aya sura, used as the short case and for the verse-order tests, whose rows start
     * with an aya followed by a space.
     */
    private static final List<String> KAWTHAR = Arrays.asList("إنا أعطيناك الكوثر",
            "فصل لربك وانحر", "إن شانئك هو الأبتر");

    /**
     * Null at the start of each test because JUnit creates a new test instance per test; open
     * fills it on first use and reuses it, so reopening a quiz goes through the same activity.
     */
    private MainTabActivity main;

    /** Main screen -> quizzes menu (as Home's row opens it) -> the menu's row; verses loaded. */
    private Fragment open(int row) {
        if (main == null) {
            main = AppFlow.mainScreen();
            AppFlow.click(main, ViewIds.nav_quizzes);
        }
        AppFlow.click(main, row);
        // Twenty rounds of 20 ms real sleep followed by an idle give the background verse load
        // about 400 ms to post its result to the main looper.
        for (int i = 0; i < 20; i++) {
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    private <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void check(int id) {
        ((CompoundButton) view(id)).setChecked(true);
    }

    /**
     * Selects the entry whose text equals sura exactly; if none matches the selection stays as it
     * was. The idle lets the fragment's selection listener run.
     */
    private void choose(int spinnerId, String sura) {
        Spinner spinner = view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(sura)) {
                spinner.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only laid-out children are searched, so a chip that has not been laid out is not found and
     * an AssertionError names the word.
     */
    private TextView chip(int gridId, String word) {
        RecyclerView grid = view(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(ViewIds.tvDragLabel);
            if (label.getText().toString().equals(word)) {
                return label;
            }
        }
        throw new AssertionError("no chip " + word);
    }

    /**
     * Counts the adapter's items, including chips that are not laid out.
     */
    private int chips(int gridId) {
        return ((RecyclerView) view(gridId)).getAdapter().getItemCount();
    }

    /** Presses a word chip (which starts its drag) and drops it on the target view. */
    private void drag(TextView chip, int targetId) {
        // The down touch starts the chip's drag; the drop is then dispatched straight to the
        // target with the chip as local state, which is how the target tells which word arrived,
        // and the up touch ends the press.
        chip.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(chip).build();
        view(targetId).dispatchDragEvent(drop);
        chip.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the clickable span at the first place of the given text. */
    private void tap(int textId, String at) {
        // Uses the first occurrence; if the text is absent the index is -1, getSpans finds
        // nothing, and spans[0] throws.
        tapAt(textId, text(textId).indexOf(at));
    }

    private void tapAt(int textId, int start) {
        TextView view = view(textId);
        // Looks only at spans covering the single character [start, start + 1), so the span of the
        // word at that place is taken.
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(start, start + 1, ClickableSpan.class);
        spans[0].onClick(view);
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void nextAyaQuizScoresTheFollowingAyaAndKeepsTheBest() {
        Fragment quiz = open(ViewIds.menuItem1);
        assertTrue(quiz instanceof QuizFragment4);
        // the whole text is the first choice: a question is shown at once
        assertTrue(text(ViewIds.question_text).endsWith("..."));
        choose(ViewIds.sura_spinner, "الفاتحة");
        int[] buttons = {ViewIds.option1, ViewIds.option2, ViewIds.option3, ViewIds.option4};
        // The first pass clicks a wrong option and the second clicks the right one, giving one
        // right and one wrong.
        for (boolean right : new boolean[] {false, true}) {
            String question = text(ViewIds.question_text);
            // substring drops the three-character "..." so the aya can be found in FATIHA.
            int aya = FATIHA.indexOf(question.substring(0, question.length() - 3));
            for (int button : buttons) {
                // Clicks the first button whose match with the next aya equals right: with right
                // false that is the first wrong option.
                if (text(button).equals(FATIHA.get(aya + 1)) == right) {
                    view(button).performClick();
                    break;
                }
            }
            // Advancing one second of looper time lets the delayed move to the next question run
            // before the next pass reads it.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("صحيح: 1 | خاطئ: 1", text(ViewIds.score_text));
        assertEquals(View.VISIBLE, view(ViewIds.back_label).getVisibility());
        AppFlow.click(main, ViewIds.back_area);
        open(ViewIds.menuItem1);
        // After leaving and reopening, the best score shows 1/1 and the current score starts again
        // from zero.
        assertEquals("أعلى نتيجة: 1/1", text(ViewIds.best_score_text));
        assertEquals("صحيح: 0 | خاطئ: 0", text(ViewIds.score_text));
    }

    @Test
    public void nextAyaQuizCountsOneTapPerQuestionAndAsksOnAShortSura() {
        open(ViewIds.menuItem1);
        choose(ViewIds.sura_spinner, "الفاتحة");
        int[] buttons = {ViewIds.option1, ViewIds.option2, ViewIds.option3, ViewIds.option4};
        String question = text(ViewIds.question_text);
        String next = FATIHA.get(FATIHA.indexOf(question.substring(0, question.length() - 3)) + 1);
        for (int button : buttons) {
            if (text(button).equals(next)) {
                view(button).performClick();
                // A second click on the same answer must not count again, so the score stays at
                // one right.
                view(button).performClick();
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("صحيح: 1 | خاطئ: 0", text(ViewIds.score_text));

        // three ayas: the question is the sura's own, and its next aya is among the four choices
        choose(ViewIds.sura_spinner, "الكوثر");
        question = text(ViewIds.question_text);
        // With a three-aya sura the question must still be one of its ayas, and the aya after it
        // must be among the four options.
        int aya = KAWTHAR.indexOf(question.substring(0, question.length() - 3));
        List<String> shown = new ArrayList<>();
        for (int button : buttons) {
            shown.add(text(button));
        }
        assertTrue(aya >= 0 && shown.contains(KAWTHAR.get(aya + 1)));
    }

    @Test
    public void wordOrderQuizReturnsTheTappedWordAndKeepsTheBestScore() {
        open(ViewIds.menuItem4);
        check(ViewIds.randomSwitch);
        choose(ViewIds.suraSpinner, "الإخلاص");
        // Nine words dragged in reading order, all right; the tap then returns one word, as the
        // expected text shows.
        for (String word : "قل هو الله أحد الله الصمد لم يلد ولم".split(" ")) {
            drag(chip(ViewIds.wordGrid, word), ViewIds.verseText);
        }
        // the later "ولم" ends with the tapped "لم"
        tap(ViewIds.verseText, "لم");
        assertEquals("قل هو الله أحد ١ الله الصمد ٢ يلد ولم", text(ViewIds.verseText));

        AppFlow.click(main, ViewIds.back_area);
        open(ViewIds.menuItem4);
        // The nine right drags and no wrong one are kept as the best score after leaving.
        assertEquals("أعلى نتيجة: 9/0", text(ViewIds.highScoreText));
    }

    @Test
    public void verseOrderKeepsTheBestScoreAfterLeaving() {
        open(ViewIds.menuItem2);
        choose(ViewIds.sura_spinner, "الكوثر");
        // One drag is enough for the best score to move off 0/0 once the quiz is left.
        dragDownOneRow(view(ViewIds.verse_list), 0);
        AppFlow.click(main, ViewIds.back_area);
        open(ViewIds.menuItem2);
        assertNotEquals("أعلى نتيجة: 0/0", text(ViewIds.best_score_text));
    }

    @Test
    public void verseOrderNeedsFiveVersesInHardModeAndScoresTheDraggedOrder() {
        assertTrue(open(ViewIds.menuItem2) instanceof VerseOrderFragment);
        check(ViewIds.hard_mode_switch);
        choose(ViewIds.sura_spinner, "العصر");
        // In hard mode a sura shorter than five verses is refused with a toast and the list gets
        // no adapter.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("الصعب"));
        assertNull(((RecyclerView) view(ViewIds.verse_list)).getAdapter());

        ((CompoundButton) view(ViewIds.hard_mode_switch)).setChecked(false);
        choose(ViewIds.sura_spinner, "الكوثر");
        RecyclerView list = view(ViewIds.verse_list);
        do {
            AppFlow.click(main, ViewIds.shuffle_button);
        } while (order(list).equals(Arrays.asList(0, 1, 2)));
        int drags = 0;
        for (List<Integer> order = order(list); !order.equals(Arrays.asList(0, 1, 2)); order = order(list)) {
            // Each drag swaps two adjacent rows: row 0 when the top two are out of order,
            // otherwise row 1. For [2,0,1]: row 0 gives [0,2,1], then row 1 gives [0,1,2], two
            // drags.
            int row = order.get(0) > order.get(1) ? 0 : 1;
            dragDownOneRow(list, row);
            drags++;
        }
        // Only the drag that completes the order counts as right; each earlier drag counts as
        // wrong, so [2,0,1] scores one right and one wrong.
        assertEquals("صحيح: 1 | خاطئ: " + (drags - 1), text(ViewIds.score_text));
    }

    /** The sura's verse index shown on each row, top to bottom. */
    private static List<Integer> order(RecyclerView list) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row shows its aya followed by a space and more text; the prefix match maps the
            // row back to its index in KAWTHAR.
            String row = ((TextView) list.getChildAt(i).findViewById(ViewIds.tvDayLabel)).getText().toString();
            for (int v = 0; v < KAWTHAR.size(); v++) {
                if (row.startsWith(KAWTHAR.get(v) + " ")) {
                    order.add(v);
                }
            }
        }
        return order;
    }

    /** Taps a row (which picks it up) and drags it below the next one. */
    private static void dragDownOneRow(RecyclerView list, int row) {
        View item = list.getChildAt(row);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // Row spacing is taken from the top two rows, so at least two rows must be laid out; the
        // move of 1.2 steps carries the row past the middle of the next one.
        float step = list.getChildAt(1).getTop() - list.getChildAt(0).getTop();
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        // A first tap picks the row up; the idle lets that take effect before the drag gesture
        // starts.
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        ShadowLooper.idleMainLooper();
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y + step * 1.2f));
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y + step * 1.2f));
        // One second of looper time lets the move settle and the order be scored before the rows
        // are read again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void fillBlanksQuizFillsARightWordCountsAWrongOneAndUndoesOnTap() {
        assertTrue(open(ViewIds.menuItem3) instanceof QuizFragment);
        // whole sura, words of four letters and more: blanks ____0..____4 are الله الله الصمد يولد كفوا
        check(ViewIds.fill_whole_sura_switch);
        check(ViewIds.fill_short_words_switch);
        choose(ViewIds.fill_sura_spinner, "الإخلاص");
        int quizText = ViewIds.fill_quiz_text;
        assertEquals("قل هو ____0 أحد ١  ____1 ____2 ٢  لم يلد ولم ____3 ٣  ولم يكن له ____4 أحد ٤ ",
                text(quizText));
        assertEquals(5, chips(ViewIds.fill_word_grid));

        // A drop is scored against the first open blank, ____0, so this word counts as wrong and
        // fills nothing.
        drag(chip(ViewIds.fill_word_grid, "الصمد"), quizText);
        assertEquals("صحيح: 0 | خاطئ: 1", text(ViewIds.fill_score_text));
        drag(chip(ViewIds.fill_word_grid, "الله"), quizText);
        assertEquals("صحيح: 1 | خاطئ: 1", text(ViewIds.fill_score_text));
        // The right word fills ____0 and its chip leaves the grid, taking 5 chips to 4.
        assertTrue(text(quizText).startsWith("قل هو الله أحد ١  ____1 ____2"));
        assertEquals(4, chips(ViewIds.fill_word_grid));

        // Tapping the placed word puts ____0 back and returns its chip, so there are 5 again.
        tap(quizText, "الله");
        assertTrue(text(quizText).startsWith("قل هو ____0"));
        assertEquals(5, chips(ViewIds.fill_word_grid));
    }

    @Test
    public void wordOrderQuizTakesWordsInReadingOrderAndReturnsATappedOne() {
        assertTrue(open(ViewIds.menuItem4) instanceof QuizFragment2);
        // The other quizzes' views must be absent, which shows the word-order fragment has its own
        // layout.
        for (int other : new int[] {ViewIds.verseCountInput, ViewIds.randomSubsetSwitch,
                ViewIds.wordLengthSwitch, ViewIds.hintButton, ViewIds.verseTextView}) {
            assertNull(view(other));
        }
        check(ViewIds.randomSwitch);
        choose(ViewIds.suraSpinner, "الإخلاص");
        assertEquals(15, chips(ViewIds.wordGrid));
        // Dragging a word out of reading order counts as wrong and places nothing.
        drag(chip(ViewIds.wordGrid, "هو"), ViewIds.verseText);
        assertEquals("صحيح: 0 | خاطئ: 1", text(ViewIds.scoreText));
        for (String word : new String[] {"قل", "هو", "الله", "أحد"}) {
            drag(chip(ViewIds.wordGrid, word), ViewIds.verseText);
        }
        // The verse number is added once the aya's last word is placed.
        assertEquals("قل هو الله أحد ١", text(ViewIds.verseText));
        assertEquals("صحيح: 4 | خاطئ: 1", text(ViewIds.scoreText));

        // a returned middle word leaves its neighbours one space apart
        tap(ViewIds.verseText, "هو");
        assertEquals("قل الله أحد ١", text(ViewIds.verseText));
        tap(ViewIds.verseText, "قل");
        assertEquals("الله أحد ١", text(ViewIds.verseText));
        // Of the 15 chips, 4 were placed, leaving 11; the two tapped words return, making 13.
        assertEquals(13, chips(ViewIds.wordGrid));
    }

    @Test
    public void typedWordQuizChecksTheDialogAnswerRevealsAHintAndRestoresOnTap() {
        assertTrue(open(ViewIds.menuItem5) instanceof QuizFragment3);
        for (int other : new int[] {ViewIds.countInput, ViewIds.randomSwitch, ViewIds.hintSwitch,
                ViewIds.verseText, ViewIds.wordGrid}) {
            assertNull(view(other));
        }
        check(ViewIds.randomSubsetSwitch);
        check(ViewIds.wordLengthSwitch);
        choose(ViewIds.suraSpinner, "الإخلاص");
        int verse = ViewIds.verseTextView;
        assertTrue(text(verse).startsWith("قل هو ____0 أحد ١  ____1 ____2"));

        // The first answer is wrong; the second, written with a shadda, is accepted as right and
        // shown as typed.
        for (String answer : new String[] {"الصمد", "اللّه"}) {
            tap(verse, "____0");
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(ViewIds.answerInput)).setText(answer);
            dialog.findViewById(ViewIds.submitAnswerButton).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("صحيح: 1 | خاطئ: 1", text(ViewIds.scoreTextView));
        assertTrue(text(verse).startsWith("قل هو اللّه أحد ١  ____1 ____2"));

        // The hint fills the next blank, ____1, with the plain word and counts as a wrong answer.
        AppFlow.click(main, ViewIds.hintButton);
        assertTrue(text(verse).startsWith("قل هو اللّه أحد ١  الله ____2"));
        assertEquals("صحيح: 1 | خاطئ: 2", text(ViewIds.scoreTextView));

        // Tapping the typed word restores ____0, while the hinted word stays in place.
        tap(verse, "اللّه");
        assertTrue(text(verse).startsWith("قل هو ____0 أحد ١  الله ____2"));
    }

    /** The fill-blanks quiz on the whole of الإخلاص, words of four letters and more. */
    private void fillBlanksOnIkhlas() {
        open(ViewIds.menuItem3);
        check(ViewIds.fill_whole_sura_switch);
        check(ViewIds.fill_short_words_switch);
        choose(ViewIds.fill_sura_spinner, "الإخلاص");
    }

    /** The typed-word quiz on the whole of الإخلاص, words of four letters and more. */
    private void typedQuizOnIkhlas() {
        open(ViewIds.menuItem5);
        check(ViewIds.randomSubsetSwitch);
        check(ViewIds.wordLengthSwitch);
        choose(ViewIds.suraSpinner, "الإخلاص");
    }

    /** Types the answer into the dialog of the given blank of the typed-word quiz. */
    private void answer(String blank, String word) {
        tap(ViewIds.verseTextView, blank);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.answerInput)).setText(word);
        dialog.findViewById(ViewIds.submitAnswerButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the clickable span at the last place of the given text. */
    private void tapLast(int textId, String at) {
        // Uses the last occurrence, so of two identical placed words the later one is tapped.
        tapAt(textId, text(textId).lastIndexOf(at));
    }

    @Test
    public void aTappedWordThatAlsoStandsEarlierTurnsBackItsOwnBlank() {
        fillBlanksOnIkhlas();
        // Two copies of the word fill ____0 and then ____1.
        drag(chip(ViewIds.fill_word_grid, "الله"), ViewIds.fill_quiz_text);
        drag(chip(ViewIds.fill_word_grid, "الله"), ViewIds.fill_quiz_text);
        // Tapping the later copy must reopen its own blank, ____1, not ____0 where the word first
        // stands.
        tapLast(ViewIds.fill_quiz_text, "الله");
        assertTrue(text(ViewIds.fill_quiz_text).startsWith("قل هو الله أحد ١  ____1 ____2"));

        AppFlow.click(main, ViewIds.back_area);
        typedQuizOnIkhlas();
        answer("____0", "الله");
        // In the typed quiz the hint fills ____1 with the same word, and tapping that later copy
        // must likewise reopen ____1.
        AppFlow.click(main, ViewIds.hintButton);
        tapLast(ViewIds.verseTextView, "الله");
        assertTrue(text(ViewIds.verseTextView).startsWith("قل هو الله أحد ١  ____1 ____2"));
    }

    @Test
    public void fillBlanksAndTypedQuizzesKeepTheBestScore() {
        fillBlanksOnIkhlas();
        drag(chip(ViewIds.fill_word_grid, "الصمد"), ViewIds.fill_quiz_text);
        drag(chip(ViewIds.fill_word_grid, "الله"), ViewIds.fill_quiz_text);
        AppFlow.click(main, ViewIds.back_area);
        open(ViewIds.menuItem3);
        // One wrong drop and one right drop are kept as the best score of 1/1.
        assertEquals("أعلى نتيجة: 1/1", text(ViewIds.fill_high_score_text));

        AppFlow.click(main, ViewIds.back_area);
        typedQuizOnIkhlas();
        answer("____0", "الله");
        // Both typed answers are right; the expected best text after reopening is 2/1.
        answer("____1", "الله");
        AppFlow.click(main, ViewIds.back_area);
        open(ViewIds.menuItem5);
        assertEquals("أعلى نتيجة: 2/1", text(ViewIds.highScoreTextView));
    }

    @Test
    public void fillBlanksAndTypedQuizzesReleaseTheirSoundPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a duration of 100 ms, and each created player's shadow is
        // recorded in order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        fillBlanksOnIkhlas();
        drag(chip(ViewIds.fill_word_grid, "الله"), ViewIds.fill_quiz_text);
        drag(chip(ViewIds.fill_word_grid, "الله"), ViewIds.fill_quiz_text);
        // one player as the screen opens and one for each right answer
        assertEquals(3, players.size());
        // The second player has reached END, so it was released by the time the next one was made.
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());

        AppFlow.click(main, ViewIds.back_area);
        open(ViewIds.menuItem5);
        AppFlow.click(main, ViewIds.back_area);
        // Opening and leaving the typed quiz adds one player, and after leaving, all four must
        // have reached END.
        assertEquals(4, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void leavingAQuizBeforeItsVersesLoadCrashesNothing() throws InterruptedException {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on any thread are collected instead of being lost, and the previous
        // handler is put back in the finally block.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            main = AppFlow.mainScreen();
            AppFlow.click(main, ViewIds.nav_quizzes);
            for (int row : new int[] {ViewIds.menuItem3, ViewIds.menuItem5}) {
                // the verse load waits for the assets, held here, until the screen is left
                synchronized (main.getAssets()) {
                    AppFlow.click(main, row);
                    AppFlow.click(main, ViewIds.back_area);
                }
                // Waits up to 100 × 20 ms = 2 s for the load to post something to the main looper
                // or fail, then idles so any posted result runs against the fragment that has
                // already gone.
                for (int i = 0; i < 100 && uncaught.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                    Thread.sleep(20);
                }
                ShadowLooper.idleMainLooper();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list makes a failure print the collected exceptions.
        assertEquals(new ArrayList<>(), uncaught);
    }

    @Test
    public void aTappedDayListRowReachesItsClickListener() {
        open(ViewIds.menuItem2);
        choose(ViewIds.sura_spinner, "الكوثر");
        List<Integer> clicked = new ArrayList<>();
        RecyclerView list = view(ViewIds.verse_list);
        // The adapter is replaced by a DayListAdapter over the three ayas, with an empty map and a
        // listener that records each clicked position.
        list.setAdapter(new DayListAdapter(KAWTHAR, new HashMap<>(), clicked::add));
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        ShadowLooper.idleMainLooper();
        // A tap on the middle of row 1 must reach the listener exactly once, with position 1.
        assertEquals(Arrays.asList(1), clicked);
    }
}
