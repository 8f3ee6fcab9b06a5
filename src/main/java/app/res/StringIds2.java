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

        public static int title_prefix = com.selrilor.schedule.R.string.activity_title;

        public static int activity_title = com.selrilor.schedule.R.string.activity_title;

        public static int Q = com.selrilor.schedule.R.string.activity_title;

        public static int titlePrefix = com.selrilor.schedule.R.string.activity_title;

        public static int activity_title_prefix = com.selrilor.schedule.R.string.activity_title;

        public static int workout_title_prefix = com.selrilor.schedule.R.string.schedule_title;

        public static int surah_number = com.selrilor.schedule.R.string.activity_title;

        public static int schedule_title = com.selrilor.schedule.R.string.schedule_title;

        public static int workout_title = com.selrilor.schedule.R.string.workout_title;

        public static int history = com.selrilor.schedule.R.string.stages_title;

        public static int manhaj = com.selrilor.schedule.R.string.stages_text;

        public static int R = com.selrilor.schedule.R.string.schedules_title;

        public static int T = com.selrilor.schedule.R.string.schedules_text;
}
