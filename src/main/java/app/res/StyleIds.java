package app.res;

/**
 * The raw id of the correct-answer sound. It is not final, so it cannot be a switch case label.
 */
public abstract class StyleIds {
        public static int correct = 2131886081;

        public static int correctSound = com.selrilor.schedule.R.raw.correct;

        public static int correct_sound = com.selrilor.schedule.R.raw.correct;
}
