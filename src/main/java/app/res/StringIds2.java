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

        public static int a = com.selrilor.schedule.R.string.default_title;

        public static int f = com.selrilor.schedule.R.string.home_copied;

        public static int l = com.selrilor.schedule.R.string.programmes_title;

        public static int e = com.selrilor.schedule.R.string.programmes_close;

        public static int k = com.selrilor.schedule.R.string.share_message;

        public static int M0 = com.selrilor.schedule.R.string.share_subject;

        public static int L0 = com.selrilor.schedule.R.string.share_chooser_title;

        public static int N0 = com.selrilor.schedule.R.string.tasbeeh_tap;

        public static int Y = com.selrilor.schedule.R.string.tasbeeh_milestone_one;

        public static int P0 = com.selrilor.schedule.R.string.tasbeeh_milestone_two;

        public static int Q0 = com.selrilor.schedule.R.string.tasbeeh_milestone_three;

        public static int settings_title = com.selrilor.schedule.R.string.prayer_settings_title;

        public static int fallback_location_name = com.selrilor.schedule.R.string.fallback_location_name;

        public static int location_permission_title = com.selrilor.schedule.R.string.location_permission_title;

        public static int location_permission_message = com.selrilor.schedule.R.string.location_permission_message;

        public static int go_to_settings = com.selrilor.schedule.R.string.prayer_open_location_settings;

        public static int cancel = com.selrilor.schedule.R.string.prayer_cancel;

        public static int select_method = com.selrilor.schedule.R.string.prayer_select_method;

        public static int cancel_selection = com.selrilor.schedule.R.string.prayer_cancel_method;

        public static int app_language = com.selrilor.schedule.R.string.prayer_geocoder_language;

        public static int unknown_location = com.selrilor.schedule.R.string.prayer_unknown_place;

        public static int geocoder_error = com.selrilor.schedule.R.string.geocoder_error;

        public static int location_received_format = com.selrilor.schedule.R.string.location_received_format;

        public static int location_null = com.selrilor.schedule.R.string.location_null;

        public static int location_unavailable_name = com.selrilor.schedule.R.string.location_unavailable_name;

        public static int location_failed_format = com.selrilor.schedule.R.string.location_failed_format;

        public static int location_not_found = com.selrilor.schedule.R.string.location_not_found;

        public static int geocoder_failed = com.selrilor.schedule.R.string.geocoder_failed;

        public static int permission_denied_message = com.selrilor.schedule.R.string.permission_denied_message;

        public static int onResume_start = com.selrilor.schedule.R.string.onResume_start;

        public static int onResume_load_location = com.selrilor.schedule.R.string.onResume_load_location;

        public static int onResume_loaded_values = com.selrilor.schedule.R.string.onResume_loaded_values;

        public static int onResume_view_null = com.selrilor.schedule.R.string.onResume_view_null;

        public static int onResume_no_location = com.selrilor.schedule.R.string.onResume_no_location;

        public static int prefs_null_error = com.selrilor.schedule.R.string.prefs_null_error;
}
