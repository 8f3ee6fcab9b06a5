/*
 * Reads the whole asset once in the constructor into a list, then hands out random four-entry
 * draws from it through getQuestions.
 */
package quizdata;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The question bank shipped in assets/quiz_questions.txt, one "question|answer" per line.
 */
public class QuizRepository {
    private final List<QuizQuestion> questions = new ArrayList<>();

    public QuizRepository(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("quiz_questions.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regex, so the bar is escaped; every line needs a bar or parts[1]
                // throws, and text after a second bar is left out.
                String[] parts = line.split("\\|");
                questions.add(new QuizQuestion(parts[0], parts[1]));
            }
        } catch (IOException e) {
            // A missing or unreadable asset fails construction instead of leaving an empty bank.
            throw new IllegalStateException(e);
        }
    }

    /** Four distinct entries in random order, in a new list. */
    public List<QuizQuestion> getQuestions() {
        // Shuffling a copy leaves the loaded order intact; the bank needs at least four entries,
        // or subList throws.
        List<QuizQuestion> shuffled = new ArrayList<>(questions);
        Collections.shuffle(shuffled);
        return new ArrayList<>(shuffled.subList(0, 4));
    }
}
