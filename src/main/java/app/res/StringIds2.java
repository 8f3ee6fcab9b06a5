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
}
