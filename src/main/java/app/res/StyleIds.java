package app.res;

/**
 * One style resource id. It is not final, so it cannot be a switch case label.
 */
public abstract class StyleIds {
        public static int a = 2131886081;

        public static int correctSound = com.selrilor.schedule.R.raw.correct;

        public static int correct_sound = com.selrilor.schedule.R.raw.correct;
}
