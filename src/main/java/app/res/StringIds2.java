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
        public static int V0 = com.selrilor.schedule.R.string.plan_settings_title;

        public static int t = com.selrilor.schedule.R.string.plan_pages_hint;

        public static int s = com.selrilor.schedule.R.string.plan_days_hint;

        public static int R0 = com.selrilor.schedule.R.string.plan_pages_summary_exact;

        public static int W = com.selrilor.schedule.R.string.plan_days_summary_exact;

        public static int g = com.selrilor.schedule.R.string.plan_pages_summary;

        public static int X = com.selrilor.schedule.R.string.plan_days_summary;

        public static int progress_title = com.selrilor.schedule.R.string.plan_progress_title;

        public static int reader_title = com.selrilor.schedule.R.string.reciter_title;

        public static int recordings_title = com.selrilor.schedule.R.string.recordings_title;

        public static int today = com.selrilor.schedule.R.string.day_card_today;

        public static int I0 = com.selrilor.schedule.R.string.placeholder_a_title;

        public static int T0 = com.selrilor.schedule.R.string.placeholder_b_title;

        public static int A = com.selrilor.schedule.R.string.placeholder_c_title;

        public static int exerciseTitle = com.selrilor.schedule.R.string.exercise_menu_title;

        public static int action_settings = com.selrilor.schedule.R.string.action_settings;

        public static int toolbarTabATitle = com.selrilor.schedule.R.string.toolbar_tab_a_title;

        public static int toolbarTabBTitle = com.selrilor.schedule.R.string.toolbar_tab_b_title;

        public static int exercise_title = com.selrilor.schedule.R.string.exercise_title;

        public static int practice_title = com.selrilor.schedule.R.string.practice_title;

        public static int plan_title = com.selrilor.schedule.R.string.plan_title;

        public static int about_title = com.selrilor.schedule.R.string.about_title;

        public static int help_title = com.selrilor.schedule.R.string.help_title;

        public static int about_version = com.selrilor.schedule.R.string.about_version;
        public static int workoutTitle = com.selrilor.schedule.R.string.quiz_menu_title;

        public static int d0 = com.selrilor.schedule.R.string.fill_blanks_title;

        public static int quizTitle = com.selrilor.schedule.R.string.word_quiz_title;

        public static int verse_order_title = com.selrilor.schedule.R.string.verse_order_title;
}
