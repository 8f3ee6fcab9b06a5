/*
 * Plays the Quiz activity through its ten rounds under Robolectric. Each round, the test finds the
 * right answer button by its non-null tag, presses it or a wrong one, and advances the main looper
 * two seconds so the next round appears. After round ten, the result dialog's message must carry
 * the score. Other tests check that extra taps within a round are ignored and that
 * RandomUtils.nextInt reaches both of its bounds.
 */
package com.selrilor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selrilor.schedule.quiz.Quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import quizdata.RandomUtils;

/** Ten rounds, the score, the result dialog and retry. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Answer buttons in position order; index i is the position whose button carries the right
     * answer's tag.
     */
    private static final int[] ANSWERS = {R.id.btnAns1, R.id.btnAns2, R.id.btnAns3, R.id.btnAns4};

    @Test
    public void tenRoundsCountTheRightAnswersAndRetryStartsAgain() {
        Quiz quiz = Robolectric.buildActivity(Quiz.class).setup().get();
        for (int round = 1; round <= 10; round++) {
            assertEquals(round == 1 ? "1 of 10" : round + " of 10",
                    ((TextView) quiz.findViewById(R.id.txtDisplayQuestion)).getText().toString());
            assertTrue(((TextView) quiz.findViewById(R.id.txtQuestion)).length() > 0);
            Set<String> labels = new HashSet<>();
            int right = -1;
            for (int i = 0; i < 4; i++) {
                TextView answer = quiz.findViewById(ANSWERS[i]);
                labels.add(answer.getText().toString());
                // The right answer is the only button carrying a tag.
                if (answer.getTag() != null) {
                    right = i;
                }
            }
            assertEquals(4, labels.size());
            // the first six rounds are answered right, the last four wrong
            quiz.findViewById(ANSWERS[round <= 6 ? right : (right + 1) % 4]).performClick();
            // Moves the looper clock two seconds so the delayed switch to the next round, or to
            // the result dialog after round ten, has run.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        AlertDialog result = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Six right answers out of ten; the spaces around 6 keep it from matching inside another
        // number such as 16.
        assertTrue(shadowOf(result).getMessage().toString().contains(" 6 "));
        // Retry starts Quiz again as a new activity and finishes this one.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Quiz.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theRightAnswerCanBeOnAnyOfTheFourButtons() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // 200 draws from nextInt(0, 3) must also hit 3, so the upper bound is inclusive;
            // missing any one of four values by chance has a probability of about 4 × (3/4)^200,
            // far below 1e-24.
            seen.add(RandomUtils.nextInt(0, 3));
        }
        assertEquals(Set.of(0, 1, 2, 3), seen);
    }

    @Test
    public void tapsBeforeTheNextRoundCountNothing() {
        Quiz quiz = Robolectric.buildActivity(Quiz.class).setup().get();
        for (int round = 1; round <= 10; round++) {
            assertEquals(round + " of 10",
                    ((TextView) quiz.findViewById(R.id.txtDisplayQuestion)).getText().toString());
            int right = 0;
            while (quiz.findViewById(ANSWERS[right]).getTag() == null) {
                right++;
            }
            // Right twice, then wrong: only the first tap may count, so every round scores one and
            // the total is 10.
            for (int tap : new int[] {right, right, (right + 1) % 4}) {
                quiz.findViewById(ANSWERS[tap]).performClick();
            }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString().contains(" 10 "));
    }
}
