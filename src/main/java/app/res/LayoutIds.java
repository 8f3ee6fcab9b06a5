/*
 * Names layout ids as public static int fields that are not final, so any code may assign a new
 * value and every later reader sees it. Fields up to k1 hold literal numbers written in source,
 * which nothing checks against the resources. From action_bar_custom to the end, each field reads
 * R.layout, so only those follow what the build assigns. Ten fields share the fragment_schedule
 * id, and several names differ from the layout they read, so a field's name alone does not tell
 * which layout it inflates.
 */
package app.res;

public abstract class LayoutIds {
        public static int a = 2131558428;

        public static int b = 2131558430;

        public static int c = 2131558431;

        /**
         * fragment_fill_blanks is a literal set among one-letter literals, with a value between
         * those of c and e. Code reading it gets a fixed number that does not change when the
         * build assigns new layout ids.
         */
        public static int fragment_fill_blanks = 2131558432;

        public static int e = 2131558433;

        public static int f = 2131558434;

        public static int g = 2131558436;

        /**
         * Inflated by PlanSettingsFragment with attachToRoot false. It must contain the views with
         * the plan_ ids that it looks up, or those lookups return null.
         */
        public static int fragment_plan_settings = 2131558437;

        public static int i = 2131558438;

        /**
         * fragment_stage, like fragment_plan_settings just above, is a literal. A layout renamed
         * or removed in resources leaves this value untouched, and the class still compiles.
         */
        public static int fragment_stage = 2131558439;

        public static int k = 2131558441;

        public static int l = 2131558442;

        public static int m = 2131558443;

        public static int n = 2131558445;

        public static int o = 2131558446;

        public static int p = 2131558447;

        public static int q = 2131558448;

        public static int r = 2131558450;

        public static int s = 2131558451;

        public static int t = 2131558453;

        public static int u = 2131558460;

        public static int v = 2131558465;

        public static int w = 2131558473;

        public static int x = 2131558489;

        public static int y = 2131558490;

        /**
         * dialog_programmes, and fragment_home further down, are also literals. Unlike the
         * R-linked fields at the end, their values are checked by nothing at build time.
         */
        public static int dialog_programmes = 2131558491;

        public static int A = 2131558492;

        public static int B = 2131558493;

        public static int C = 2131558495;

        public static int D = 2131558496;

        public static int E = 2131558497;

        public static int F = 2131558498;

        public static int G = 2131558500;

        public static int H = 2131558505;

        public static int I = 2131558509;

        public static int J = 2131558510;

        public static int K = 2131558512;

        public static int L = 2131558514;

        public static int M = 2131558521;

        public static int N = 2131558522;

        public static int O = 2131558531;

        public static int P = 2131558532;

        public static int Q = 2131558533;

        public static int fragment_home = 2131558534;

        public static int S = 2131558536;

        /**
         * menu_workout_tabs and placeholder_tab_a, b and c are literals interleaved with U, W and
         * Y. fragment_workout_tabs further down is a different field, and it reads R.
         */
        public static int menu_workout_tabs = 2131558551;

        public static int U = 2131558552;

        public static int placeholder_tab_a = 2131558554;

        public static int W = 2131558555;

        public static int placeholder_tab_b = 2131558556;

        public static int Y = 2131558557;

        public static int placeholder_tab_c = 2131558558;

        public static int a0 = 2131558591;

        public static int b0 = 2131558603;

        public static int c0 = 2131558604;

        public static int d0 = 2131558605;

        public static int e0 = 2131558606;

        public static int f0 = 2131558607;

        public static int g0 = 2131558608;

        public static int h0 = 2131558609;

        public static int i0 = 2131558610;

        public static int j0 = 2131558611;

        public static int k0 = 2131558612;

        public static int l0 = 2131558613;

        public static int m0 = 2131558614;

        public static int n0 = 2131558615;

        public static int o0 = 2131558616;

        public static int p0 = 2131558617;

        public static int q0 = 2131558618;

        public static int r0 = 2131558619;

        public static int s0 = 2131558620;

        public static int t0 = 2131558621;

        /**
         * nas_toggles_4 is a literal, while the nasToggles and nas_toggles fields further down
         * read R. The numeric suffix does not show which scheme a field uses.
         */
        public static int nas_toggles_4 = 2131558622;

        public static int v0 = 2131558623;

        public static int w0 = 2131558624;

        public static int x0 = 2131558625;

        public static int y0 = 2131558626;

        public static int z0 = 2131558627;

        public static int A0 = 2131558628;

        public static int B0 = 2131558629;

        public static int C0 = 2131558632;

        public static int D0 = 2131558633;

        public static int E0 = 2131558635;

        public static int F0 = 2131558637;

        public static int G0 = 2131558639;

        public static int H0 = 2131558641;

        public static int I0 = 2131558643;

        public static int J0 = 2131558645;

        public static int K0 = 2131558647;

        public static int L0 = 2131558649;

        public static int M0 = 2131558651;

        public static int N0 = 2131558654;

        public static int O0 = 2131558655;

        public static int P0 = 2131558657;

        public static int Q0 = 2131558659;

        public static int R0 = 2131558661;

        public static int S0 = 2131558663;

        public static int T0 = 2131558666;

        public static int U0 = 2131558668;

        public static int V0 = 2131558670;

        /**
         * caw_toggles_5 is likewise a literal, though caw_toggles_16 to caw_toggles_19 and the
         * cawToggles fields below read R.
         */
        public static int caw_toggles_5 = 2131558672;

        public static int X0 = 2131558674;

        public static int Y0 = 2131558676;

        public static int Z0 = 2131558678;

        public static int a1 = 2131558680;

        public static int b1 = 2131558681;

        public static int c1 = 2131558682;

        public static int d1 = 2131558683;

        public static int e1 = 2131558684;

        public static int f1 = 2131558685;

        public static int g1 = 2131558686;

        public static int h1 = 2131558687;

        public static int i1 = 2131558688;

        public static int j1 = 2131558689;

        public static int k1 = 2131558693;

        /**
         * From here to the end, every field reads its value from R.layout. Renaming or deleting a
         * layout resource therefore stops this class from compiling, instead of leaving a wrong
         * number behind.
         */
        public static int action_bar_custom = com.selrilor.schedule.R.layout.action_bar_custom;

        public static int activity_main_tab = com.selrilor.schedule.R.layout.activity_main_tab;

        public static int activity_start = com.selrilor.schedule.R.layout.activity_start;

        public static int fragment_welcome = com.selrilor.schedule.R.layout.fragment_welcome;

        public static int fragment_next_step = com.selrilor.schedule.R.layout.fragment_next_step;

        public static int fragment_progress = com.selrilor.schedule.R.layout.fragment_progress;

        public static int fragment_options = com.selrilor.schedule.R.layout.fragment_options;

        public static int fragment_schedule_setup = com.selrilor.schedule.R.layout.fragment_schedule_setup;

        /**
         * fragment_schedule and the nine fields after it, through fragmentList, all hold
         * R.layout.fragment_schedule. Any of them inflates the same layout, and an equality test
         * cannot tell them apart. Pointing one of them at its own layout means changing only that
         * line.
         */
        public static int fragment_schedule = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int fragment_list = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int detail_layout = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int fragment_activity_list = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int fragment_day_list = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int fragment_hifz_schedule = com.selrilor.schedule.R.layout.fragment_schedule;

        /**
         * workout_tab_17 is a layout id equal to fragment_schedule. It is a different field from
         * ViewIds.workout_tab17, which is a literal view id.
         */
        public static int workout_tab_17 = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int activity_workout_list = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int fragmentLayout = com.selrilor.schedule.R.layout.fragment_schedule;

        public static int fragmentList = com.selrilor.schedule.R.layout.fragment_schedule;

        /**
         * toggleItem and exerciseMenu read toggle_item and exercise_menu, the same words with
         * underscores added. workoutMenu, quizFragment and typedQuizFragment below break that
         * pattern and read layouts with other names.
         */
        public static int toggleItem = com.selrilor.schedule.R.layout.toggle_item;
        public static int exerciseMenu = com.selrilor.schedule.R.layout.exercise_menu;

        public static int settings_fragment = com.selrilor.schedule.R.layout.settings_fragment;

        public static int toolbarTabA = com.selrilor.schedule.R.layout.toolbar_tab_a;

        public static int toolbarTabB = com.selrilor.schedule.R.layout.toolbar_tab_b;

        public static int difficultyItem = com.selrilor.schedule.R.layout.difficulty_item;

        /**
         * adItem reads R.layout.ad_item, while the field named ad_item further down reads
         * R.layout.grid_item_ad. The two names look alike but inflate different layouts.
         */
        public static int adItem = com.selrilor.schedule.R.layout.ad_item;

        public static int nativeAdView = com.selrilor.schedule.R.layout.native_ad_view;

        /**
         * workout_menu reads R.layout.workout_menu, but the camelCase workoutMenu below reads
         * R.layout.fragment_quiz_menu. The two spellings are not interchangeable.
         */
        public static int workout_menu = com.selrilor.schedule.R.layout.workout_menu;

        public static int fragment_workout_tabs = com.selrilor.schedule.R.layout.fragment_workout_tabs;
        public static int ad_item = com.selrilor.schedule.R.layout.grid_item_ad;

        public static int dialog_locked_day = com.selrilor.schedule.R.layout.dialog_locked_day;

        /**
         * dialog_rename reads R.layout.dialog_rename_recording; the field name is shorter than the
         * resource it points at.
         */
        public static int dialog_rename = com.selrilor.schedule.R.layout.dialog_rename_recording;

        public static int fragment_reader = com.selrilor.schedule.R.layout.fragment_reader;

        public static int fragment_recordings = com.selrilor.schedule.R.layout.fragment_recordings;

        public static int fragment_workout = com.selrilor.schedule.R.layout.fragment_workout;

        public static int grid_item_day = com.selrilor.schedule.R.layout.grid_item_day;

        public static int item_paired_text = com.selrilor.schedule.R.layout.item_paired_text;

        public static int item_recording = com.selrilor.schedule.R.layout.item_recording;

        /**
         * fragment_plan_progress reads R, unlike the literal fragment_plan_settings, so the
         * compiler checks only one of the two plan fields.
         */
        public static int fragment_plan_progress = com.selrilor.schedule.R.layout.fragment_plan_progress;
        public static int fragment_exercise = com.selrilor.schedule.R.layout.fragment_exercise;

        public static int fragment_practice = com.selrilor.schedule.R.layout.fragment_practice;

        public static int schedule_fragment = com.selrilor.schedule.R.layout.schedule_fragment;

        public static int fragment_schedule_plan = com.selrilor.schedule.R.layout.fragment_schedule_plan;

        public static int fragment_about = com.selrilor.schedule.R.layout.fragment_about;

        public static int fragment_help = com.selrilor.schedule.R.layout.fragment_help;
        /**
         * workoutMenu reads fragment_quiz_menu and quizFragment reads fragment_word_quiz. Neither
         * is fragment_quiz, which two fields below reads a layout of its own.
         */
        public static int workoutMenu = com.selrilor.schedule.R.layout.fragment_quiz_menu;

        public static int quizFragment = com.selrilor.schedule.R.layout.fragment_word_quiz;

        public static int typedQuizFragment = com.selrilor.schedule.R.layout.fragment_word_quiz_typed;

        public static int answerDialog = com.selrilor.schedule.R.layout.answer_dialog;

        public static int fragment_quiz = com.selrilor.schedule.R.layout.fragment_quiz;

        public static int fragment_verse_order = com.selrilor.schedule.R.layout.fragment_verse_order;

        public static int day_item_list = com.selrilor.schedule.R.layout.day_item_list;

        public static int drag_list_item = com.selrilor.schedule.R.layout.drag_list_item;
        /**
         * layoutCaw10, layoutCaw11 and cawToggles7 to cawToggles9 read resources with no
         * underscore before the number, such as caw_toggles7. caw_toggles_16 to caw_toggles_19
         * keep that underscore, so the two spellings are separate resource names.
         */
        public static int layoutCaw10 = com.selrilor.schedule.R.layout.layout_caw10;

        public static int layoutCaw11 = com.selrilor.schedule.R.layout.layout_caw11;

        public static int cawToggles7 = com.selrilor.schedule.R.layout.caw_toggles7;

        public static int cawToggles8 = com.selrilor.schedule.R.layout.caw_toggles8;

        public static int cawToggles9 = com.selrilor.schedule.R.layout.caw_toggles9;

        /**
         * The caw_N_setting_fragment fields are not declared in numeric order: 1, then 20 to 24,
         * then 2, 3, 4 and 6. Find one by its name, not by its position.
         */
        public static int caw_1_setting_fragment = com.selrilor.schedule.R.layout.caw_1_setting_fragment;

        public static int caw_20_setting_fragment = com.selrilor.schedule.R.layout.caw_20_setting_fragment;

        public static int caw_21_setting_fragment = com.selrilor.schedule.R.layout.caw_21_setting_fragment;

        public static int caw_22_setting_fragment = com.selrilor.schedule.R.layout.caw_22_setting_fragment;

        public static int caw_23_setting_fragment = com.selrilor.schedule.R.layout.caw_23_setting_fragment;

        public static int caw_24_setting_fragment = com.selrilor.schedule.R.layout.caw_24_setting_fragment;

        public static int caw_2_setting_fragment = com.selrilor.schedule.R.layout.caw_2_setting_fragment;

        public static int caw_3_setting_fragment = com.selrilor.schedule.R.layout.caw_3_setting_fragment;

        public static int caw_4_setting_fragment = com.selrilor.schedule.R.layout.caw_4_setting_fragment;

        public static int caw_6_setting_fragment = com.selrilor.schedule.R.layout.caw_6_setting_fragment;

        public static int caw_toggles_16 = com.selrilor.schedule.R.layout.caw_toggles_16;

        public static int caw_toggles_17 = com.selrilor.schedule.R.layout.caw_toggles_17;

        public static int caw_toggles_18 = com.selrilor.schedule.R.layout.caw_toggles_18;

        public static int caw_toggles_19 = com.selrilor.schedule.R.layout.caw_toggles_19;

        public static int cawToggles12 = com.selrilor.schedule.R.layout.caw_toggles12;

        public static int cawToggles13 = com.selrilor.schedule.R.layout.caw_toggles13;

        public static int cawToggles14 = com.selrilor.schedule.R.layout.caw_toggles14;

        public static int cawToggles15 = com.selrilor.schedule.R.layout.caw_toggles15;

        /**
         * layoutKey1 to layoutKey4 and keyToggles5 to keyToggles8 read snake_case layouts with no
         * underscore before the number, for example keyToggles5 reads key_toggles5. key_toggles_9
         * and key_toggles_10 read names that keep that underscore.
         */
        public static int layoutKey1 = com.selrilor.schedule.R.layout.layout_key1;

        public static int layoutKey2 = com.selrilor.schedule.R.layout.layout_key2;

        public static int layoutKey3 = com.selrilor.schedule.R.layout.layout_key3;

        public static int layoutKey4 = com.selrilor.schedule.R.layout.layout_key4;

        public static int key_toggles_10 = com.selrilor.schedule.R.layout.key_toggles_10;

        public static int key_toggles_9 = com.selrilor.schedule.R.layout.key_toggles_9;

        public static int keyToggles5 = com.selrilor.schedule.R.layout.key_toggles5;

        public static int keyToggles6 = com.selrilor.schedule.R.layout.key_toggles6;

        public static int keyToggles7 = com.selrilor.schedule.R.layout.key_toggles7;

        public static int keyToggles8 = com.selrilor.schedule.R.layout.key_toggles8;

        /**
         * The nas fields split the same way. layoutNas8, layoutNas9, nasToggles5 to nasToggles7
         * and nasToggles10 to nasToggles13 read names like nas_toggles5, while nas_toggles_14 to
         * nas_toggles_17 read names with the underscore.
         */
        public static int layoutNas8 = com.selrilor.schedule.R.layout.layout_nas8;

        public static int layoutNas9 = com.selrilor.schedule.R.layout.layout_nas9;

        public static int nasToggles5 = com.selrilor.schedule.R.layout.nas_toggles5;

        public static int nasToggles6 = com.selrilor.schedule.R.layout.nas_toggles6;

        public static int nasToggles7 = com.selrilor.schedule.R.layout.nas_toggles7;

        /**
         * The nas_N_setting_fragment fields come in two runs: 18, 19, 1 and 20 here, then 21 to
         * 24, 2 and 3 after the toggle fields.
         */
        public static int nas_18_setting_fragment = com.selrilor.schedule.R.layout.nas_18_setting_fragment;

        public static int nas_19_setting_fragment = com.selrilor.schedule.R.layout.nas_19_setting_fragment;

        public static int nas_1_setting_fragment = com.selrilor.schedule.R.layout.nas_1_setting_fragment;

        public static int nas_20_setting_fragment = com.selrilor.schedule.R.layout.nas_20_setting_fragment;

        public static int nas_toggles_14 = com.selrilor.schedule.R.layout.nas_toggles_14;

        public static int nas_toggles_15 = com.selrilor.schedule.R.layout.nas_toggles_15;

        public static int nas_toggles_16 = com.selrilor.schedule.R.layout.nas_toggles_16;

        public static int nas_toggles_17 = com.selrilor.schedule.R.layout.nas_toggles_17;

        public static int nasToggles10 = com.selrilor.schedule.R.layout.nas_toggles10;

        public static int nasToggles11 = com.selrilor.schedule.R.layout.nas_toggles11;

        public static int nasToggles12 = com.selrilor.schedule.R.layout.nas_toggles12;

        public static int nasToggles13 = com.selrilor.schedule.R.layout.nas_toggles13;

        public static int nas_21_setting_fragment = com.selrilor.schedule.R.layout.nas_21_setting_fragment;

        public static int nas_22_setting_fragment = com.selrilor.schedule.R.layout.nas_22_setting_fragment;

        public static int nas_23_setting_fragment = com.selrilor.schedule.R.layout.nas_23_setting_fragment;

        public static int nas_24_setting_fragment = com.selrilor.schedule.R.layout.nas_24_setting_fragment;

        public static int nas_2_setting_fragment = com.selrilor.schedule.R.layout.nas_2_setting_fragment;

        public static int nas_3_setting_fragment = com.selrilor.schedule.R.layout.nas_3_setting_fragment;

        public static int main_menu_fragment = com.selrilor.schedule.R.layout.main_menu_fragment;

        public static int secondary_menu_fragment = com.selrilor.schedule.R.layout.secondary_menu_fragment;

        public static int tab_list = com.selrilor.schedule.R.layout.tab_list;

        public static int fragment_planner_tab = com.selrilor.schedule.R.layout.fragment_planner_tab;
        /**
         * prayer_settings_fragment is the last field. Adding a layout means adding a field that
         * reads R.layout, because nothing in this class looks ids up by name at run time.
         */
        public static int prayer_settings_fragment = com.selrilor.schedule.R.layout.prayer_settings_fragment;
}
