/*
 * Copies string resource ids from the generated R class into static int fields, each assigned once
 * when the class is initialised, so callers such as the schedule fragments can reference them by
 * field name. A field's name need not match its resource: several fields share one resource and
 * some name a different one, so the right-hand side decides which text a caller gets. The fields
 * are not final, so an assignment anywhere would change the value for every reader. Removing a
 * referenced R entry stops this class from compiling.
 */
package app.res;

/**
 * String resource ids by name, read from the generated R.
 */
public abstract class StringIds2 {

        public static int default_title = com.selrilor.schedule.R.string.default_title;

        /**
         * The days and words sets each have a hint, a result and a live-result string, and each
         * field points to the resource of its own name.
         */
        public static int days_mode_hint = com.selrilor.schedule.R.string.days_mode_hint;

        public static int days_mode_result = com.selrilor.schedule.R.string.days_mode_result;

        public static int words_mode_result = com.selrilor.schedule.R.string.words_mode_result;

        public static int words_mode_hint = com.selrilor.schedule.R.string.words_mode_hint;

        public static int days_mode_live_result = com.selrilor.schedule.R.string.days_mode_live_result;

        public static int words_mode_live_result = com.selrilor.schedule.R.string.words_mode_live_result;

        /**
         * The first of five fields (title_prefix, activity_title, titlePrefix,
         * activity_title_prefix, surah_number) that all hold R.string.activity_title. Editing that
         * one resource changes the title of TabFragment4, WorkoutTab1Fragment and
         * WorkoutTab19Fragment together.
         */
        public static int title_prefix = com.selrilor.schedule.R.string.activity_title;

        public static int activity_title = com.selrilor.schedule.R.string.activity_title;

        public static int titlePrefix = com.selrilor.schedule.R.string.activity_title;

        public static int activity_title_prefix = com.selrilor.schedule.R.string.activity_title;

        /**
         * workout_title_prefix and schedule_title both hold R.string.schedule_title, while
         * workout_title has a resource of its own.
         */
        public static int workout_title_prefix = com.selrilor.schedule.R.string.schedule_title;

        /**
         * Also holds R.string.activity_title rather than a resource matching its field name.
         */
        public static int surah_number = com.selrilor.schedule.R.string.activity_title;

        public static int schedule_title = com.selrilor.schedule.R.string.schedule_title;

        public static int workout_title = com.selrilor.schedule.R.string.workout_title;

        /**
         * history and manhaj hold R.string.stages_title and R.string.stages_text.
         */
        public static int history = com.selrilor.schedule.R.string.stages_title;

        public static int manhaj = com.selrilor.schedule.R.string.stages_text;

        public static int schedules_title = com.selrilor.schedule.R.string.schedules_title;

        public static int schedules_text = com.selrilor.schedule.R.string.schedules_text;
        /**
         * The plan strings form pages/days pairs, and each summary_exact field names a different
         * resource from the plain summary field of the same kind.
         */
        public static int plan_settings_title = com.selrilor.schedule.R.string.plan_settings_title;

        public static int plan_pages_hint = com.selrilor.schedule.R.string.plan_pages_hint;

        public static int plan_days_hint = com.selrilor.schedule.R.string.plan_days_hint;

        public static int plan_pages_summary_exact = com.selrilor.schedule.R.string.plan_pages_summary_exact;

        public static int plan_days_summary_exact = com.selrilor.schedule.R.string.plan_days_summary_exact;

        public static int plan_pages_summary = com.selrilor.schedule.R.string.plan_pages_summary;

        public static int plan_days_summary = com.selrilor.schedule.R.string.plan_days_summary;

        /**
         * progress_title, reader_title and today take R.string.plan_progress_title,
         * R.string.reciter_title and R.string.day_card_today.
         */
        public static int progress_title = com.selrilor.schedule.R.string.plan_progress_title;

        public static int reader_title = com.selrilor.schedule.R.string.reciter_title;

        public static int recordings_title = com.selrilor.schedule.R.string.recordings_title;

        public static int today = com.selrilor.schedule.R.string.day_card_today;

        /**
         * The placeholder titles a, b and c each point to their own resource.
         */
        public static int placeholder_a_title = com.selrilor.schedule.R.string.placeholder_a_title;

        public static int placeholder_b_title = com.selrilor.schedule.R.string.placeholder_b_title;

        public static int placeholder_c_title = com.selrilor.schedule.R.string.placeholder_c_title;

        /**
         * exerciseTitle and exercise_title are separate resources, exercise_menu_title and
         * exercise_title, so the two fields are not interchangeable.
         */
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
        /**
         * workoutTitle holds R.string.quiz_menu_title, and quizTitle holds
         * R.string.word_quiz_title.
         */
        public static int workoutTitle = com.selrilor.schedule.R.string.quiz_menu_title;

        public static int fill_blanks_title = com.selrilor.schedule.R.string.fill_blanks_title;

        public static int quizTitle = com.selrilor.schedule.R.string.word_quiz_title;

        public static int verse_order_title = com.selrilor.schedule.R.string.verse_order_title;
        public static int caw10Title = com.selrilor.schedule.R.string.caw10_title;

        public static int caw11Title = com.selrilor.schedule.R.string.caw11_title;

        /**
         * title7 to title9 map to schedule_title7 to schedule_title9, with no underscore before
         * the number.
         */
        public static int title7 = com.selrilor.schedule.R.string.schedule_title7;

        public static int title8 = com.selrilor.schedule.R.string.schedule_title8;

        public static int title9 = com.selrilor.schedule.R.string.schedule_title9;

        /**
         * The CAW_ fields are not in numeric order, and number 5 sits further down as caw_5_title.
         * Each still points to the caw_N_title with its own number.
         */
        public static int CAW_1 = com.selrilor.schedule.R.string.caw_1_title;

        public static int CAW_20 = com.selrilor.schedule.R.string.caw_20_title;

        public static int CAW_21 = com.selrilor.schedule.R.string.caw_21_title;

        public static int CAW_22 = com.selrilor.schedule.R.string.caw_22_title;

        public static int CAW_23 = com.selrilor.schedule.R.string.caw_23_title;

        public static int CAW_24 = com.selrilor.schedule.R.string.caw_24_title;

        public static int CAW_2 = com.selrilor.schedule.R.string.caw_2_title;

        public static int CAW_3 = com.selrilor.schedule.R.string.caw_3_title;

        public static int CAW_4 = com.selrilor.schedule.R.string.caw_4_title;

        public static int CAW_6 = com.selrilor.schedule.R.string.caw_6_title;

        /**
         * title_16 to title_19 keep the underscore and point to schedule_title_16 to
         * schedule_title_19.
         */
        public static int title_16 = com.selrilor.schedule.R.string.schedule_title_16;

        public static int title_17 = com.selrilor.schedule.R.string.schedule_title_17;

        public static int title_18 = com.selrilor.schedule.R.string.schedule_title_18;

        public static int title_19 = com.selrilor.schedule.R.string.schedule_title_19;

        public static int caw_5_title = com.selrilor.schedule.R.string.caw_5_title;

        /**
         * title12 to title15, without an underscore, point to schedule_title12 to
         * schedule_title15. These are distinct from title_14 and title_15 further down, which
         * point to schedule_title_14 and schedule_title_15.
         */
        public static int title12 = com.selrilor.schedule.R.string.schedule_title12;

        public static int title13 = com.selrilor.schedule.R.string.schedule_title13;

        public static int title14 = com.selrilor.schedule.R.string.schedule_title14;

        public static int title15 = com.selrilor.schedule.R.string.schedule_title15;

        /**
         * The key titles mix three naming forms (key1Title, key_toggles_10_title, keyTitle5), but
         * each field targets the resource with the matching number.
         */
        public static int key1Title = com.selrilor.schedule.R.string.key1_title;

        public static int key2Title = com.selrilor.schedule.R.string.key2_title;

        public static int key3Title = com.selrilor.schedule.R.string.key3_title;

        public static int key4Title = com.selrilor.schedule.R.string.key4_title;

        public static int key_toggles_10_title = com.selrilor.schedule.R.string.key_toggles_10_title;

        public static int key_toggles_9_title = com.selrilor.schedule.R.string.key_toggles_9_title;

        public static int keyTitle5 = com.selrilor.schedule.R.string.key_title5;

        public static int keyTitle6 = com.selrilor.schedule.R.string.key_title6;

        public static int keyTitle7 = com.selrilor.schedule.R.string.key_title7;

        public static int keyTitle8 = com.selrilor.schedule.R.string.key_title8;

        /**
         * nas8Title and nas9Title point to nas8_title and nas9_title.
         */
        public static int nas8Title = com.selrilor.schedule.R.string.nas8_title;

        public static int nas9Title = com.selrilor.schedule.R.string.nas9_title;

        public static int title5 = com.selrilor.schedule.R.string.schedule_title5;

        public static int title6 = com.selrilor.schedule.R.string.schedule_title6;

        /**
         * REPEATED_NAS_18 and REPEATED_NAS_19 point to repeated_nas_18 and repeated_nas_19, which
         * are separate from the nas_N_title resources.
         */
        public static int REPEATED_NAS_18 = com.selrilor.schedule.R.string.repeated_nas_18;

        public static int REPEATED_NAS_19 = com.selrilor.schedule.R.string.repeated_nas_19;

        /**
         * Differ from title14 and title15 above only by the underscore, yet they name different
         * resources.
         */
        public static int title_14 = com.selrilor.schedule.R.string.schedule_title_14;

        public static int title_15 = com.selrilor.schedule.R.string.schedule_title_15;

        public static int nas_4_title = com.selrilor.schedule.R.string.nas_4_title;

        public static int title10 = com.selrilor.schedule.R.string.schedule_title10;

        public static int title11 = com.selrilor.schedule.R.string.schedule_title11;

        /**
         * NAS_21 to NAS_24, NAS_2, NAS_3 and nas_4_title each point to the nas_N_title with the
         * same number.
         */
        public static int NAS_21 = com.selrilor.schedule.R.string.nas_21_title;

        public static int NAS_22 = com.selrilor.schedule.R.string.nas_22_title;

        public static int NAS_23 = com.selrilor.schedule.R.string.nas_23_title;

        public static int NAS_24 = com.selrilor.schedule.R.string.nas_24_title;

        public static int NAS_2 = com.selrilor.schedule.R.string.nas_2_title;

        public static int NAS_3 = com.selrilor.schedule.R.string.nas_3_title;

        public static int app_name = com.selrilor.schedule.R.string.app_name;

        /**
         * title2 and tab_list_header share R.string.choose_schedule, while tab_list_title has its
         * own resource.
         */
        public static int title2 = com.selrilor.schedule.R.string.choose_schedule;

        public static int tab_list_header = com.selrilor.schedule.R.string.choose_schedule;

        public static int tab_list_title = com.selrilor.schedule.R.string.tab_list_title;

        /**
         * Holds R.string.reviews_title.
         */
        public static int KEYBOARD_SHOWN_FOR = com.selrilor.schedule.R.string.reviews_title;

        public static int planner_title = com.selrilor.schedule.R.string.planner_title;
        public static int home_copied = com.selrilor.schedule.R.string.home_copied;

        /**
         * The programmes title and close strings point to their same-named resources.
         */
        public static int programmes_title = com.selrilor.schedule.R.string.programmes_title;

        public static int programmes_close = com.selrilor.schedule.R.string.programmes_close;

        /**
         * The share message, subject and chooser title each map to the resource of the same name.
         */
        public static int share_message = com.selrilor.schedule.R.string.share_message;

        public static int share_subject = com.selrilor.schedule.R.string.share_subject;

        public static int share_chooser_title = com.selrilor.schedule.R.string.share_chooser_title;

        /**
         * The tap string and the three milestone strings each point to a resource of the same
         * name.
         */
        public static int tasbeeh_tap = com.selrilor.schedule.R.string.tasbeeh_tap;

        public static int tasbeeh_milestone_one = com.selrilor.schedule.R.string.tasbeeh_milestone_one;

        public static int tasbeeh_milestone_two = com.selrilor.schedule.R.string.tasbeeh_milestone_two;

        public static int tasbeeh_milestone_three = com.selrilor.schedule.R.string.tasbeeh_milestone_three;

        /**
         * From here through cancel_selection, the fields point to resources prefixed with
         * "prayer_". For example, go_to_settings takes R.string.prayer_open_location_settings, and
         * cancel takes R.string.prayer_cancel.
         */
        public static int settings_title = com.selrilor.schedule.R.string.prayer_settings_title;

        public static int fallback_location_name = com.selrilor.schedule.R.string.fallback_location_name;

        public static int location_permission_title = com.selrilor.schedule.R.string.location_permission_title;

        public static int location_permission_message = com.selrilor.schedule.R.string.location_permission_message;

        public static int go_to_settings = com.selrilor.schedule.R.string.prayer_open_location_settings;

        public static int cancel = com.selrilor.schedule.R.string.prayer_cancel;

        public static int select_method = com.selrilor.schedule.R.string.prayer_select_method;

        public static int cancel_selection = com.selrilor.schedule.R.string.prayer_cancel_method;

        /**
         * app_language holds R.string.prayer_geocoder_language, and unknown_location holds
         * R.string.prayer_unknown_place.
         */
        public static int app_language = com.selrilor.schedule.R.string.prayer_geocoder_language;

        public static int unknown_location = com.selrilor.schedule.R.string.prayer_unknown_place;

        /**
         * The geocoder, location and permission fields that follow each point to a resource of the
         * same name.
         */
        public static int geocoder_error = com.selrilor.schedule.R.string.geocoder_error;

        public static int location_received_format = com.selrilor.schedule.R.string.location_received_format;

        public static int location_null = com.selrilor.schedule.R.string.location_null;

        public static int location_unavailable_name = com.selrilor.schedule.R.string.location_unavailable_name;

        public static int location_failed_format = com.selrilor.schedule.R.string.location_failed_format;

        public static int location_not_found = com.selrilor.schedule.R.string.location_not_found;

        public static int geocoder_failed = com.selrilor.schedule.R.string.geocoder_failed;

        public static int permission_denied_message = com.selrilor.schedule.R.string.permission_denied_message;

        /**
         * Each onResume_ field points to the resource of the same name.
         */
        public static int onResume_start = com.selrilor.schedule.R.string.onResume_start;

        public static int onResume_load_location = com.selrilor.schedule.R.string.onResume_load_location;

        public static int onResume_loaded_values = com.selrilor.schedule.R.string.onResume_loaded_values;

        public static int onResume_view_null = com.selrilor.schedule.R.string.onResume_view_null;

        public static int onResume_no_location = com.selrilor.schedule.R.string.onResume_no_location;

        public static int prefs_null_error = com.selrilor.schedule.R.string.prefs_null_error;
}
