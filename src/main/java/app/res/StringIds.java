/*
 * Holds mutable int string ids: six literals, plus schedule_title and quiz_title read from R,
 * where quiz_title takes next_aya_title.
 */
package app.res;

public abstract class StringIds {
        public static int a = 2131099693;

        public static int tasbeeh_tab_one_text = 2131099741;

        public static int tasbeeh_tab_two_text = 2131099742;

        public static int d = 2131099818;

        public static int tasbeeh_tab_three_text = 2131100532;

        public static int tasbeeh_tab_highlight_text = 2131100550;

        public static int schedule_title = com.selrilor.schedule.R.string.schedule_title;
        public static int quiz_title = com.selrilor.schedule.R.string.next_aya_title;
}
