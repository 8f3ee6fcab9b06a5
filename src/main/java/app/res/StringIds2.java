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

        public static int schedule_title = com.selrilor.schedule.R.string.schedule_title;

        public static int about_title = com.selrilor.schedule.R.string.about_title;

        public static int help_title = com.selrilor.schedule.R.string.help_title;

        public static int about_version = com.selrilor.schedule.R.string.about_version;
}
