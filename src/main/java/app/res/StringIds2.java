package app.res;

/**
 * String resource ids by name, read from the generated R.
 */
public abstract class StringIds2 {

        public static int default_title = com.selrilor.schedule.R.string.default_title;

        public static int days_mode_hint = com.selrilor.schedule.R.string.days_mode_hint;

        public static int days_mode_result = com.selrilor.schedule.R.string.days_mode_result;

        public static int words_mode_result = com.selrilor.schedule.R.string.words_mode_result;

        public static int words_mode_hint = com.selrilor.schedule.R.string.words_mode_hint;

        public static int days_mode_live_result = com.selrilor.schedule.R.string.days_mode_live_result;

        public static int words_mode_live_result = com.selrilor.schedule.R.string.words_mode_live_result;

        public static int workoutTitle = com.selrilor.schedule.R.string.quiz_menu_title;

        public static int d0 = com.selrilor.schedule.R.string.fill_blanks_title;

        public static int quizTitle = com.selrilor.schedule.R.string.word_quiz_title;

        public static int verse_order_title = com.selrilor.schedule.R.string.verse_order_title;
}
