/*
 * Immutable pair built by QuizRepository from one asset line: the text before the bar and the
 * answer after it.
 */
package quizdata;

/**
 * One entry of the question bank: the start of a verse and the word that completes it.
 */
public class QuizQuestion {
    private final String text;
    private final String answer;

    public QuizQuestion(String text, String answer) {
        this.text = text;
        this.answer = answer;
    }

    public String getText() {
        return text;
    }

    public String getAnswer() {
        return answer;
    }
}
