/*
 * Names drawable ids as public static int fields that are not final, so any code may assign a new
 * value and every later reader sees it. Fields a through y hold literal numbers written in source
 * and checked against nothing; from option_background to the end each field reads R.drawable, so
 * only those follow what the build assigns.
 */
package app.res;

public abstract class DrawableIds {
        public static int a = 2131230895;

        public static int b = 2131230909;

        public static int c = 2131230987;

        public static int d = 2131231050;

        public static int e = 2131231052;

        public static int f = 2131231079;

        public static int g = 2131231146;

        public static int h = 2131231164;

        public static int i = 2131231257;

        public static int j = 2131231259;

        public static int k = 2131231260;

        public static int l = 2131231274;

        public static int m = 2131231279;

        public static int n = 2131231284;

        public static int o = 2131231286;

        public static int p = 2131231292;

        /**
         * The three tasbeeh tab highlights and the three tab backgrounds are literals whose values
         * do not rise in tab order (one, two, three), so none can be found from another by adding
         * an offset.
         */
        public static int tasbeeh_tab_three_highlight = 2131231296;

        public static int tasbeeh_tab_two_highlight = 2131231299;

        public static int tasbeeh_tab_one_highlight = 2131231301;

        public static int t = 2131231307;

        public static int tasbeeh_tab_two_bg = 2131231322;

        public static int tasbeeh_tab_three_bg = 2131231323;

        public static int tasbeeh_tab_one_bg = 2131231325;

        public static int x = 2131231347;

        public static int y = 2131231354;

        public static int option_background = com.selrilor.schedule.R.drawable.option_background;

        public static int option_selected_background = com.selrilor.schedule.R.drawable.option_selected_background;

        public static int ic_auto_fix_high_24px = com.selrilor.schedule.R.drawable.ic_auto_fix_high_24px;

        public static int ic_book_24px = com.selrilor.schedule.R.drawable.ic_book_24px;

        public static int ic_mic_24px = com.selrilor.schedule.R.drawable.ic_mic_24px;

        public static int ic_school_24px = com.selrilor.schedule.R.drawable.ic_school_24px;

        public static int ic_stop_24 = com.selrilor.schedule.R.drawable.ic_stop_24;
        /**
         * bg_option_default, bg_option_correct and bg_option_wrong each read a separate R id, so
         * each must exist as a drawable in the build; a missing one stops this class from
         * compiling instead of failing at run time.
         */
        public static int bg_option_default = com.selrilor.schedule.R.drawable.bg_option_default;

        public static int bg_option_correct = com.selrilor.schedule.R.drawable.bg_option_correct;

        public static int bg_option_wrong = com.selrilor.schedule.R.drawable.bg_option_wrong;

        public static int bg_btn_pressed = com.selrilor.schedule.R.drawable.bg_btn_pressed;

        public static int bg_btn_not_pressed = com.selrilor.schedule.R.drawable.bg_btn_not_pressed;
        public static int share_image = com.selrilor.schedule.R.drawable.share_image;
        public static int ic_notification = com.selrilor.schedule.R.drawable.ic_notification;

        public static int notification_large_icon = com.selrilor.schedule.R.drawable.notification_large_icon;
}
