/*
 * Names view ids as public static int fields that are not final, so any code may assign a new
 * value and every later reader sees it. Each field before back_area holds a literal number written
 * in source, which the compiler never checks against any layout. From back_area to the end, each
 * field reads R.id, so only those follow the ids the build assigns. Some names share one R id, so
 * a lookup by any of them finds the same view. PlanSettingsFragment passes the plan_ fields to
 * findViewById on the layout it inflates.
 */
package app.res;

public abstract class ViewIds {
        public static int A = 2131361951;

        public static int A0 = 2131362162;

        public static int A1 = 2131362386;

        /**
         * fill_quiz_text, like each full-word field before back_area, is a literal. The compiler
         * accepts it even if no view in any layout carries that id, and findViewById with it then
         * returns null.
         */
        public static int fill_quiz_text = 2131362641;

        public static int A3 = 2131362823;

        public static int B = 2131361952;

        public static int B0 = 2131362165;

        public static int B1 = 2131362397;

        public static int salawat_text = 2131362642;

        public static int B3 = 2131362824;

        public static int C = 2131361953;

        public static int C0 = 2131362166;

        public static int C1 = 2131362398;

        public static int verse_title = 2131362643;

        public static int C3 = 2131362825;

        public static int D = 2131361954;

        public static int fill_short_words_switch = 2131362168;

        /**
         * home_asr_time is a literal; asr_time_text_view near the end is a separate field with its
         * own source, even though both names mention asr.
         */
        public static int home_asr_time = 2131362407;

        /**
         * verse_text is a literal, whereas verseText and verseTextView near the end read R. The
         * three spellings are separate fields, not aliases.
         */
        public static int verse_text = 2131362644;

        public static int D3 = 2131362829;

        public static int E = 2131361955;

        public static int E0 = 2131362176;

        public static int E1 = 2131362447;

        /**
         * verse_refresh, dua_refresh and salawat_refresh are separate literals. refresh_button
         * near the end reads R.id.next_button, so it is a different id from all three.
         */
        public static int verse_refresh = 2131362645;

        public static int E3 = 2131362830;

        public static int F = 2131361956;

        public static int F0 = 2131362192;

        public static int F1 = 2131362448;

        public static int dua_title = 2131362646;

        public static int F3 = 2131362831;

        public static int G = 2131361957;

        /**
         * PlanSettingsFragment assigns the view with this id to an EditText, adds a TextWatcher to
         * it, and parses its whole text with Integer.parseInt on every change.
         */
        public static int plan_amount_input = 2131362194;

        public static int G1 = 2131362449;

        public static int dua_text = 2131362647;

        public static int G3 = 2131362832;

        public static int H = 2131361958;

        public static int H0 = 2131362197;

        public static int H1 = 2131362450;

        public static int dua_refresh = 2131362648;

        public static int H3 = 2131362833;

        public static int I = 2131361959;

        public static int I0 = 2131362198;

        public static int I1 = 2131362451;

        public static int I2 = 2131362652;

        public static int I3 = 2131362834;

        public static int J = 2131361960;

        public static int J0 = 2131362200;

        public static int J1 = 2131362452;

        public static int J2 = 2131362655;

        public static int J3 = 2131362835;

        public static int K = 2131361961;

        public static int K0 = 2131362203;

        public static int K1 = 2131362453;

        public static int K2 = 2131362656;

        public static int K3 = 2131362844;

        public static int L = 2131361962;

        public static int L0 = 2131362208;

        public static int L1 = 2131362455;

        public static int L2 = 2131362657;

        public static int L3 = 2131362846;

        public static int M = 2131361963;

        public static int M0 = 2131362209;

        public static int M1 = 2131362457;

        public static int M2 = 2131362659;

        public static int M3 = 2131362850;

        public static int N = 2131361964;

        public static int N0 = 2131362216;

        /**
         * mood_section, mood_icon and mood_text are literals whose values lie far apart, so they
         * cannot be walked as one range.
         */
        public static int mood_section = 2131362459;

        public static int N2 = 2131362660;

        public static int N3 = 2131362853;

        public static int O = 2131361965;

        /**
         * home_fajr_time, home_dhuhr_time, home_isha_time and home_sunrise_time are also literals,
         * with values in no fixed pattern, so each one is used by its own name.
         */
        public static int home_fajr_time = 2131362219;

        public static int O1 = 2131362461;

        public static int O2 = 2131362661;

        public static int O3 = 2131362885;

        public static int P = 2131361966;

        public static int P0 = 2131362234;

        public static int P1 = 2131362471;

        public static int P2 = 2131362662;

        public static int P3 = 2131362890;

        public static int Q = 2131361967;

        public static int Q0 = 2131362238;

        public static int Q1 = 2131362472;

        public static int Q2 = 2131362663;

        public static int Q3 = 2131362900;

        public static int R = 2131361968;

        /**
         * fill_whole_sura_switch and fill_short_words_switch are literals. A lookup that stores
         * either in a switch-typed variable throws ClassCastException at run time if the view
         * found has another type.
         */
        public static int fill_whole_sura_switch = 2131362242;

        public static int R1 = 2131362474;

        public static int R2 = 2131362664;

        public static int R3 = 2131362901;

        public static int S = 2131361969;

        public static int S0 = 2131362259;

        /**
         * Must be a RadioGroup that holds the pages radio. PlanSettingsFragment's listener
         * compares the group's checked id with the pages radio's id to pick the summary text.
         */
        public static int plan_mode_group = 2131362479;

        public static int S2 = 2131362665;

        public static int S3 = 2131362916;

        public static int T = 2131361970;

        public static int T0 = 2131362264;

        public static int T1 = 2131362538;

        /**
         * stage_list and stage_button are literals from unrelated parts of the range, and no
         * R-linked field shares either name.
         */
        public static int stage_list = 2131362667;

        /**
         * fill_count_input is a literal; countInput, verseCountInput and verse_count_input near
         * the end read three separate R ids.
         */
        public static int fill_count_input = 2131362923;

        public static int U = 2131361971;

        public static int U0 = 2131362275;

        public static int salawat_refresh = 2131362553;

        public static int U2 = 2131362668;

        public static int U3 = 2131362924;

        public static int V = 2131361972;

        public static int V0 = 2131362276;

        /**
         * PlanSettingsFragment's click handler on this button calls savePlanAndOpenWorkout and
         * then InterstitialAds.recordClick.
         */
        public static int plan_save_button = 2131362554;

        public static int V2 = 2131362670;

        public static int V3 = 2131362925;

        public static int W = 2131361973;

        /**
         * The workout_tab ids ascend in the text order of their names: tab1, then tab10 to tab19,
         * then tab2. tab3 to tab9 follow after a gap, so tab n's id cannot be derived from n.
         */
        public static int workout_tab1 = 2131362284;

        public static int W1 = 2131362555;

        /**
         * The tasbeeh_tab_one, two and three view ids rise in tab order, unlike the tasbeeh
         * drawables in DrawableIds. All of them are literals, as is tasbeeh_empty.
         */
        public static int tasbeeh_empty = 2131362675;

        public static int W3 = 2131362927;

        public static int X = 2131361974;

        public static int workout_tab10 = 2131362285;

        public static int X1 = 2131362561;

        public static int X2 = 2131362683;

        public static int X3 = 2131362928;

        public static int Y = 2131361975;

        public static int workout_tab11 = 2131362286;

        public static int Y1 = 2131362571;

        public static int Y2 = 2131362689;

        public static int Y3 = 2131362930;

        public static int Z = 2131361976;

        public static int workout_tab12 = 2131362287;

        public static int Z1 = 2131362572;

        /**
         * fill_high_score_text and fill_score_text are literals. scoreText, highScoreText,
         * scoreTextView, highScoreTextView, score_text and best_score_text near the end are six
         * more fields, each reading its own R id.
         */
        public static int fill_high_score_text = 2131362696;

        public static int Z3 = 2131362948;

        public static int a = 2131361901;

        public static int a0 = 2131361979;

        public static int workout_tab13 = 2131362288;

        public static int a2 = 2131362573;

        public static int fill_score_text = 2131362697;

        /**
         * Its isChecked state chooses between the two summary strings, and between the two ways
         * savePlanAndOpenWorkout computes days and words.
         */
        public static int plan_pages_radio = 2131362949;

        public static int b = 2131361908;

        public static int home_dhuhr_time = 2131361983;

        public static int workout_tab14 = 2131362289;

        public static int b2 = 2131362574;

        public static int b3 = 2131362715;

        /**
         * fill_word_grid is a literal; wordGrid near the end reads R and is a separate field.
         */
        public static int fill_word_grid = 2131362950;

        public static int c = 2131361910;

        public static int c0 = 2131361998;

        public static int workout_tab15 = 2131362290;

        public static int c2 = 2131362589;

        public static int c3 = 2131362717;

        /**
         * The nav_ and programme_ literals, together with calendar_section and jigsaw_section, run
         * from nav_progress up to nav_plan_settings in steps of one, except for one skipped value
         * before nav_rate_two.
         */
        public static int nav_progress = 2131362966;

        public static int d = 2131361911;

        public static int d0 = 2131362075;

        public static int workout_tab16 = 2131362291;

        public static int d2 = 2131362590;

        public static int d3 = 2131362720;

        public static int nav_settings = 2131362967;

        public static int e = 2131361912;

        public static int e0 = 2131362076;

        public static int workout_tab17 = 2131362292;

        public static int e2 = 2131362591;

        public static int e3 = 2131362721;

        public static int nav_quizzes = 2131362968;

        public static int f = 2131361913;

        public static int f0 = 2131362077;

        public static int workout_tab18 = 2131362293;

        public static int f2 = 2131362592;

        public static int f3 = 2131362728;

        public static int programme_wird = 2131362969;

        public static int g = 2131361931;

        public static int g0 = 2131362078;

        public static int workout_tab19 = 2131362294;

        public static int g2 = 2131362610;

        public static int g3 = 2131362742;

        public static int programme_mood_diary = 2131362970;

        public static int h = 2131361932;

        /**
         * btn_prayer_method is a literal, while btn_select_method near the end reads R, so the two
         * are different fields despite their similar names.
         */
        public static int btn_prayer_method = 2131362080;

        public static int workout_tab2 = 2131362295;

        public static int h2 = 2131362611;

        public static int h3 = 2131362745;

        /**
         * nav_rate_one, two and three and nav_share_one and two are five separate literals. Their
         * values run in reverse of their number order: three before two before one.
         */
        public static int nav_rate_three = 2131362971;

        public static int i = 2131361933;

        public static int i0 = 2131362086;

        public static int i1 = 2131362296;

        public static int i2 = 2131362612;

        public static int i3 = 2131362746;

        public static int nav_share_two = 2131362972;

        public static int j = 2131361934;

        public static int j0 = 2131362097;

        public static int j1 = 2131362297;

        public static int j2 = 2131362620;

        public static int j3 = 2131362758;

        public static int calendar_section = 2131362973;

        public static int k = 2131361935;

        public static int k0 = 2131362098;

        public static int k1 = 2131362298;

        public static int k2 = 2131362623;

        public static int k3 = 2131362760;

        public static int programme_all_dua = 2131362974;

        public static int l = 2131361936;

        public static int l0 = 2131362100;

        public static int l1 = 2131362299;

        public static int l2 = 2131362624;

        public static int l3 = 2131362762;

        public static int jigsaw_section = 2131362975;

        public static int m = 2131361937;

        public static int m0 = 2131362101;

        public static int m1 = 2131362300;

        public static int m2 = 2131362627;

        public static int m3 = 2131362769;

        public static int nav_rate_two = 2131362977;

        public static int n = 2131361938;

        public static int tasbeeh_button = 2131362104;

        public static int workout_tab3 = 2131362306;

        public static int n2 = 2131362628;

        public static int n3 = 2131362770;

        public static int nav_exercise = 2131362978;

        public static int o = 2131361939;

        public static int o0 = 2131362113;

        public static int workout_tab4 = 2131362308;

        public static int o2 = 2131362629;

        public static int o3 = 2131362776;

        public static int nav_notes = 2131362979;

        public static int p = 2131361940;

        public static int p0 = 2131362115;

        public static int workout_tab5 = 2131362309;

        public static int p2 = 2131362630;

        /**
         * fill_sura_spinner is a literal, while suraSpinner and sura_spinner near the end each
         * read R separately, so three fields carry sura spinner names.
         */
        public static int fill_sura_spinner = 2131362778;

        public static int nav_planner = 2131362980;

        public static int q = 2131361941;

        public static int verse_copy = 2131362125;

        public static int workout_tab6 = 2131362310;

        public static int q2 = 2131362631;

        public static int stage_button = 2131362781;

        public static int nav_rate_one = 2131362981;

        public static int r = 2131361942;

        /**
         * PlanSettingsFragment sets this TextView between VISIBLE and GONE only from its text
         * watcher. The radio listener changes its text but not its visibility.
         */
        public static int plan_summary_text = 2131362127;

        public static int workout_tab7 = 2131362311;

        public static int r2 = 2131362632;

        /**
         * Assigned to a SwitchCompat, so the view with this id must be one or the assignment
         * throws ClassCastException. Its checked state mirrors the useWordsDes preference.
         */
        public static int plan_wordsdes_switch = 2131362782;

        public static int nav_share_one = 2131362982;

        public static int s = 2131361943;

        public static int tasbeeh_count = 2131362128;

        public static int workout_tab8 = 2131362312;

        public static int s2 = 2131362633;

        public static int s3 = 2131362786;

        public static int nav_deeds = 2131362983;

        public static int t = 2131361944;

        public static int t0 = 2131362142;

        public static int workout_tab9 = 2131362313;

        public static int t2 = 2131362634;

        public static int t3 = 2131362788;

        public static int nav_plan_settings = 2131362984;

        public static int u = 2131361945;

        /**
         * The days radio button. It is cast to RadioButton, so the view with this id must be one.
         */
        public static int plan_days_radio = 2131362143;

        public static int mood_icon = 2131362318;

        public static int u2 = 2131362635;

        public static int workout_menu_title = 2131362809;

        public static int v = 2131361946;

        public static int v0 = 2131362144;

        public static int v1 = 2131362344;

        public static int v2 = 2131362636;

        public static int tasbeeh_tab_one = 2131362810;

        public static int w = 2131361947;

        public static int w0 = 2131362148;

        public static int home_isha_time = 2131362353;

        public static int w2 = 2131362637;

        public static int tasbeeh_tab_two = 2131362813;

        public static int x = 2131361948;

        public static int x0 = 2131362150;

        public static int btn_programmes = 2131362362;

        public static int x2 = 2131362638;

        public static int tasbeeh_tab_three = 2131362814;

        public static int y = 2131361949;

        public static int home_sunrise_time = 2131362160;

        public static int y1 = 2131362366;

        public static int y2 = 2131362639;

        public static int mood_text = 2131362820;

        public static int z = 2131361950;

        public static int z0 = 2131362161;

        public static int z1 = 2131362376;

        public static int z2 = 2131362640;

        public static int z3 = 2131362821;

        /**
         * From here to the end, each field reads R.id. A removed or renamed id stops this class
         * from compiling, instead of leaving a number that no view carries.
         */
        public static int back_area = com.selrilor.schedule.R.id.back_area;

        public static int back_button = com.selrilor.schedule.R.id.back_button;

        public static int back_label = com.selrilor.schedule.R.id.back_label;

        public static int subtitle_text = com.selrilor.schedule.R.id.subtitle_text;

        public static int logo_image = com.selrilor.schedule.R.id.logo_image;

        public static int flipper = com.selrilor.schedule.R.id.flipper;

        /**
         * title_text and the plain title field near the end are different fields, reading
         * R.id.title_text and R.id.title.
         */
        public static int title_text = com.selrilor.schedule.R.id.title_text;

        public static int view_pager = com.selrilor.schedule.R.id.view_pager;

        public static int fragment_container = com.selrilor.schedule.R.id.fragment_container;

        public static int menu_overlay = com.selrilor.schedule.R.id.menu_overlay;

        /**
         * continue_button reads R.id.continue_button, but continueButton further down reads
         * R.id.next_button. The two names differ only in case and underscore, yet give different
         * ids.
         */
        public static int continue_button = com.selrilor.schedule.R.id.continue_button;

        public static int next_button = com.selrilor.schedule.R.id.next_button;

        /**
         * progress_seek_bar and progress_percent_text are separate from progress_bar and
         * progress_percent further down; each pair reads its own R ids.
         */
        public static int progress_seek_bar = com.selrilor.schedule.R.id.progress_seek_bar;

        public static int progress_percent_text = com.selrilor.schedule.R.id.progress_percent_text;

        public static int progress_start_layout = com.selrilor.schedule.R.id.progress_start_layout;

        public static int progress_done_layout = com.selrilor.schedule.R.id.progress_done_layout;

        /**
         * amount_input, mode_radio_group, days_mode_radio, words_mode_radio and result_text read
         * R. They are separate from the literal plan_ ids that PlanSettingsFragment looks up.
         */
        public static int amount_input = com.selrilor.schedule.R.id.amount_input;

        public static int mode_radio_group = com.selrilor.schedule.R.id.mode_radio_group;

        public static int days_mode_radio = com.selrilor.schedule.R.id.days_mode_radio;

        public static int words_mode_radio = com.selrilor.schedule.R.id.words_mode_radio;

        public static int result_text = com.selrilor.schedule.R.id.result_text;

        /**
         * group_layout_0 to group_layout_12 are thirteen fields numbered from 0, while the option
         * ids below start at group1, so the numbers in the two sets do not line up one to one.
         */
        public static int group_layout_0 = com.selrilor.schedule.R.id.group_layout_0;

        public static int group_layout_1 = com.selrilor.schedule.R.id.group_layout_1;

        public static int group_layout_2 = com.selrilor.schedule.R.id.group_layout_2;

        public static int group_layout_3 = com.selrilor.schedule.R.id.group_layout_3;

        public static int group_layout_4 = com.selrilor.schedule.R.id.group_layout_4;

        public static int group_layout_5 = com.selrilor.schedule.R.id.group_layout_5;

        public static int group_layout_6 = com.selrilor.schedule.R.id.group_layout_6;

        public static int group_layout_7 = com.selrilor.schedule.R.id.group_layout_7;

        public static int group_layout_8 = com.selrilor.schedule.R.id.group_layout_8;

        public static int group_layout_9 = com.selrilor.schedule.R.id.group_layout_9;

        public static int group_layout_10 = com.selrilor.schedule.R.id.group_layout_10;

        public static int group_layout_11 = com.selrilor.schedule.R.id.group_layout_11;

        public static int group_layout_12 = com.selrilor.schedule.R.id.group_layout_12;

        /**
         * Each of groups 1 to 12 has option1 to option4, except group 11, which has only option1
         * and option2; there is no group11_option3 or group11_option4 field.
         */
        public static int group1_option1 = com.selrilor.schedule.R.id.group1_option1;

        public static int group1_option2 = com.selrilor.schedule.R.id.group1_option2;

        public static int group1_option3 = com.selrilor.schedule.R.id.group1_option3;

        public static int group1_option4 = com.selrilor.schedule.R.id.group1_option4;

        public static int group2_option1 = com.selrilor.schedule.R.id.group2_option1;

        public static int group2_option2 = com.selrilor.schedule.R.id.group2_option2;

        public static int group2_option3 = com.selrilor.schedule.R.id.group2_option3;

        public static int group2_option4 = com.selrilor.schedule.R.id.group2_option4;

        public static int group3_option1 = com.selrilor.schedule.R.id.group3_option1;

        public static int group3_option2 = com.selrilor.schedule.R.id.group3_option2;

        public static int group3_option3 = com.selrilor.schedule.R.id.group3_option3;

        public static int group3_option4 = com.selrilor.schedule.R.id.group3_option4;

        public static int group4_option1 = com.selrilor.schedule.R.id.group4_option1;

        public static int group4_option2 = com.selrilor.schedule.R.id.group4_option2;

        public static int group4_option3 = com.selrilor.schedule.R.id.group4_option3;

        public static int group4_option4 = com.selrilor.schedule.R.id.group4_option4;

        public static int group5_option1 = com.selrilor.schedule.R.id.group5_option1;

        public static int group5_option2 = com.selrilor.schedule.R.id.group5_option2;

        public static int group5_option3 = com.selrilor.schedule.R.id.group5_option3;

        public static int group5_option4 = com.selrilor.schedule.R.id.group5_option4;

        public static int group6_option1 = com.selrilor.schedule.R.id.group6_option1;

        public static int group6_option2 = com.selrilor.schedule.R.id.group6_option2;

        public static int group6_option3 = com.selrilor.schedule.R.id.group6_option3;

        public static int group6_option4 = com.selrilor.schedule.R.id.group6_option4;

        public static int group7_option1 = com.selrilor.schedule.R.id.group7_option1;

        public static int group7_option2 = com.selrilor.schedule.R.id.group7_option2;

        public static int group7_option3 = com.selrilor.schedule.R.id.group7_option3;

        public static int group7_option4 = com.selrilor.schedule.R.id.group7_option4;

        public static int group8_option1 = com.selrilor.schedule.R.id.group8_option1;

        public static int group8_option2 = com.selrilor.schedule.R.id.group8_option2;

        public static int group8_option3 = com.selrilor.schedule.R.id.group8_option3;

        public static int group8_option4 = com.selrilor.schedule.R.id.group8_option4;

        public static int group9_option1 = com.selrilor.schedule.R.id.group9_option1;

        public static int group9_option2 = com.selrilor.schedule.R.id.group9_option2;

        public static int group9_option3 = com.selrilor.schedule.R.id.group9_option3;

        public static int group9_option4 = com.selrilor.schedule.R.id.group9_option4;

        public static int group10_option1 = com.selrilor.schedule.R.id.group10_option1;

        public static int group10_option2 = com.selrilor.schedule.R.id.group10_option2;

        public static int group10_option3 = com.selrilor.schedule.R.id.group10_option3;

        public static int group10_option4 = com.selrilor.schedule.R.id.group10_option4;

        public static int group11_option1 = com.selrilor.schedule.R.id.group11_option1;

        public static int group11_option2 = com.selrilor.schedule.R.id.group11_option2;

        public static int group12_option1 = com.selrilor.schedule.R.id.group12_option1;

        public static int group12_option2 = com.selrilor.schedule.R.id.group12_option2;

        public static int group12_option3 = com.selrilor.schedule.R.id.group12_option3;

        public static int group12_option4 = com.selrilor.schedule.R.id.group12_option4;

        /**
         * recycler_view, schedule_list and recyclerView all read R.id.recycler_view, so
         * findViewById with any of them returns the same view: the first in the hierarchy with
         * that id.
         */
        public static int recycler_view = com.selrilor.schedule.R.id.recycler_view;

        public static int schedule_list = com.selrilor.schedule.R.id.recycler_view;

        public static int recyclerView = com.selrilor.schedule.R.id.recycler_view;

        /**
         * confirm_button through refresh_button, nine fields, all read R.id.next_button. In one
         * layout they all find the same view, and none of them reaches a separate confirm, toggle
         * or done button.
         */
        public static int confirm_button = com.selrilor.schedule.R.id.next_button;

        public static int toggle_button = com.selrilor.schedule.R.id.next_button;

        public static int swap_button = com.selrilor.schedule.R.id.next_button;

        public static int done_button = com.selrilor.schedule.R.id.next_button;

        public static int button = com.selrilor.schedule.R.id.next_button;

        public static int continueButton = com.selrilor.schedule.R.id.next_button;

        public static int nextButton = com.selrilor.schedule.R.id.next_button;

        public static int mark_button = com.selrilor.schedule.R.id.next_button;

        public static int refresh_button = com.selrilor.schedule.R.id.next_button;

        /**
         * itemTitle to itemToggle read R ids spelled exactly as the fields. They are distinct from
         * item_title and item_subtitle further down, and from the difficultyItem fields, whose R
         * names use underscores.
         */
        public static int itemTitle = com.selrilor.schedule.R.id.itemTitle;

        public static int itemFirstLine = com.selrilor.schedule.R.id.itemFirstLine;

        public static int itemSecondLine = com.selrilor.schedule.R.id.itemSecondLine;

        public static int itemThirdLine = com.selrilor.schedule.R.id.itemThirdLine;

        public static int itemFooter = com.selrilor.schedule.R.id.itemFooter;

        public static int itemToggle = com.selrilor.schedule.R.id.itemToggle;

        /**
         * adContainer, adHeadline, adCallToAction and adIcon read R ids of the same spelling;
         * nativeAdTop1 and adLoadingLayout below are separate ids.
         */
        public static int adContainer = com.selrilor.schedule.R.id.adContainer;

        public static int adHeadline = com.selrilor.schedule.R.id.adHeadline;

        public static int adCallToAction = com.selrilor.schedule.R.id.adCallToAction;

        public static int adIcon = com.selrilor.schedule.R.id.adIcon;

        public static int tab_title = com.selrilor.schedule.R.id.tab_title;

        /**
         * tab1 to tab9, tab_one to tab_five and tab_row_1 to tab_row_24 each read their own R ids,
         * and the literal workout_tab fields form a fourth set. A number in one set does not
         * select the field with the same number in another.
         */
        public static int tab1 = com.selrilor.schedule.R.id.tab1;

        public static int tab2 = com.selrilor.schedule.R.id.tab2;

        public static int tab3 = com.selrilor.schedule.R.id.tab3;

        public static int tab4 = com.selrilor.schedule.R.id.tab4;

        public static int tab5 = com.selrilor.schedule.R.id.tab5;

        public static int tab6 = com.selrilor.schedule.R.id.tab6;

        public static int tab7 = com.selrilor.schedule.R.id.tab7;

        public static int tab8 = com.selrilor.schedule.R.id.tab8;

        public static int tab9 = com.selrilor.schedule.R.id.tab9;

        /**
         * surahDetail1 to surahDetail10 read the R ids of the same names, one field per number. As
         * with the other numbered sets, code cannot reach them by number without naming each
         * field.
         */
        public static int surahDetail1 = com.selrilor.schedule.R.id.surahDetail1;

        public static int surahDetail2 = com.selrilor.schedule.R.id.surahDetail2;

        public static int surahDetail3 = com.selrilor.schedule.R.id.surahDetail3;

        public static int surahDetail4 = com.selrilor.schedule.R.id.surahDetail4;

        public static int surahDetail5 = com.selrilor.schedule.R.id.surahDetail5;

        public static int surahDetail6 = com.selrilor.schedule.R.id.surahDetail6;

        public static int surahDetail7 = com.selrilor.schedule.R.id.surahDetail7;

        public static int surahDetail8 = com.selrilor.schedule.R.id.surahDetail8;

        public static int surahDetail9 = com.selrilor.schedule.R.id.surahDetail9;

        public static int surahDetail10 = com.selrilor.schedule.R.id.surahDetail10;

        public static int tab_one = com.selrilor.schedule.R.id.tab_one;

        public static int tab_two = com.selrilor.schedule.R.id.tab_two;

        public static int tab_three = com.selrilor.schedule.R.id.tab_three;

        public static int tab_four = com.selrilor.schedule.R.id.tab_four;

        public static int tab_five = com.selrilor.schedule.R.id.tab_five;

        public static int adLoadingLayout = com.selrilor.schedule.R.id.adLoadingLayout;

        /**
         * btnConfirm reads R.id.btnConfirm and is not the same id as confirm_button, which reads
         * R.id.next_button.
         */
        public static int btnCancel = com.selrilor.schedule.R.id.btnCancel;

        public static int btnConfirm = com.selrilor.schedule.R.id.btnConfirm;

        /**
         * From btnCancel to words_list, each field matches its R name exactly. Some of those names
         * are camelCase, such as completedText and tapToUnlock, and others are snake_case, such as
         * days_list.
         */
        public static int completedText = com.selrilor.schedule.R.id.completedText;

        public static int dayTitle = com.selrilor.schedule.R.id.dayTitle;

        public static int days_list = com.selrilor.schedule.R.id.days_list;

        public static int delete_button = com.selrilor.schedule.R.id.delete_button;

        public static int item_subtitle = com.selrilor.schedule.R.id.item_subtitle;

        public static int item_title = com.selrilor.schedule.R.id.item_title;

        public static int lockedText = com.selrilor.schedule.R.id.lockedText;

        public static int nativeAdTop1 = com.selrilor.schedule.R.id.nativeAdTop1;

        /**
         * play_button, record_button, repeat_button, rename_button and delete_button are separate
         * R ids. repeat_button is not refresh_button, which reads R.id.next_button.
         */
        public static int play_button = com.selrilor.schedule.R.id.play_button;

        public static int progress_bar = com.selrilor.schedule.R.id.progress_bar;

        public static int progress_percent = com.selrilor.schedule.R.id.progress_percent;

        public static int reader_button = com.selrilor.schedule.R.id.reader_button;

        public static int reader_list = com.selrilor.schedule.R.id.reader_list;

        public static int record_button = com.selrilor.schedule.R.id.record_button;

        public static int recording_duration = com.selrilor.schedule.R.id.recording_duration;

        public static int recording_name = com.selrilor.schedule.R.id.recording_name;

        public static int recording_size = com.selrilor.schedule.R.id.recording_size;

        public static int recordings_list = com.selrilor.schedule.R.id.recordings_list;

        public static int red_dot = com.selrilor.schedule.R.id.red_dot;

        public static int rename_button = com.selrilor.schedule.R.id.rename_button;

        public static int rename_input = com.selrilor.schedule.R.id.rename_input;

        public static int repeat_button = com.selrilor.schedule.R.id.repeat_button;

        public static int tapToRepeat = com.selrilor.schedule.R.id.tapToRepeat;

        public static int tapToUnlock = com.selrilor.schedule.R.id.tapToUnlock;

        public static int teacher_actions = com.selrilor.schedule.R.id.teacher_actions;

        public static int timer_text = com.selrilor.schedule.R.id.timer_text;

        public static int words_list = com.selrilor.schedule.R.id.words_list;
        /**
         * menuItem1 to menuItem7 read R.id.menu_item_1 to menu_item_7. The field names drop the
         * underscores, so search the resources by the R name.
         */
        public static int menuItem1 = com.selrilor.schedule.R.id.menu_item_1;

        public static int menuItem2 = com.selrilor.schedule.R.id.menu_item_2;

        public static int menuItem3 = com.selrilor.schedule.R.id.menu_item_3;

        public static int menuItem4 = com.selrilor.schedule.R.id.menu_item_4;

        public static int menuItem5 = com.selrilor.schedule.R.id.menu_item_5;

        public static int menuItem6 = com.selrilor.schedule.R.id.menu_item_6;

        public static int menuItem7 = com.selrilor.schedule.R.id.menu_item_7;

        /**
         * layout_about, layout_contact and layout_help are view ids read from R.id. They are
         * separate from layout resources in LayoutIds such as fragment_about and fragment_help.
         */
        public static int layout_about = com.selrilor.schedule.R.id.layout_about;

        public static int layout_contact = com.selrilor.schedule.R.id.layout_contact;

        public static int layout_help = com.selrilor.schedule.R.id.layout_help;

        public static int change_language = com.selrilor.schedule.R.id.change_language;

        /**
         * The five difficultyItem fields read R ids such as difficulty_item_title, whereas
         * itemTitle above reads R.id.itemTitle, so the two sets are different ids.
         */
        public static int difficultyItemTitle = com.selrilor.schedule.R.id.difficulty_item_title;

        public static int difficultyItemFirstLine = com.selrilor.schedule.R.id.difficulty_item_first_line;

        public static int difficultyItemSecondLine = com.selrilor.schedule.R.id.difficulty_item_second_line;

        public static int difficultyItemThirdLine = com.selrilor.schedule.R.id.difficulty_item_third_line;

        public static int difficultyItemFooter = com.selrilor.schedule.R.id.difficulty_item_footer;

        /**
         * easy_button, standard_button and hard_button read different R ids from button_easy,
         * button_standard and button_hard, so the word order in the name matters.
         */
        public static int easy_button = com.selrilor.schedule.R.id.easy_button;

        public static int standard_button = com.selrilor.schedule.R.id.standard_button;

        public static int hard_button = com.selrilor.schedule.R.id.hard_button;

        public static int button_easy = com.selrilor.schedule.R.id.button_easy;

        public static int button_standard = com.selrilor.schedule.R.id.button_standard;

        public static int button_hard = com.selrilor.schedule.R.id.button_hard;

        public static int about_version = com.selrilor.schedule.R.id.about_version;

        /**
         * verseText, scoreText, highScoreText and the TextView-suffixed fields below are separate
         * R ids. Which of them a layout uses decides which fields can find its views.
         */
        public static int verseText = com.selrilor.schedule.R.id.verseText;

        public static int scoreText = com.selrilor.schedule.R.id.scoreText;

        public static int highScoreText = com.selrilor.schedule.R.id.highScoreText;

        public static int wordGrid = com.selrilor.schedule.R.id.wordGrid;

        public static int suraSpinner = com.selrilor.schedule.R.id.suraSpinner;

        public static int countInput = com.selrilor.schedule.R.id.countInput;

        /**
         * randomSwitch, randomSubsetSwitch and random_switch are three distinct R ids; likewise,
         * hintSwitch is not hintButton.
         */
        public static int randomSwitch = com.selrilor.schedule.R.id.randomSwitch;

        public static int hintSwitch = com.selrilor.schedule.R.id.hintSwitch;

        public static int verseTextView = com.selrilor.schedule.R.id.verseTextView;

        public static int scoreTextView = com.selrilor.schedule.R.id.scoreTextView;

        public static int highScoreTextView = com.selrilor.schedule.R.id.highScoreTextView;

        public static int verseCountInput = com.selrilor.schedule.R.id.verseCountInput;

        public static int randomSubsetSwitch = com.selrilor.schedule.R.id.randomSubsetSwitch;

        public static int wordLengthSwitch = com.selrilor.schedule.R.id.wordLengthSwitch;

        public static int hintButton = com.selrilor.schedule.R.id.hintButton;

        /**
         * answerInput and submitAnswerButton use camelCase R names, whereas amount_input and
         * rename_input use snake_case. A field must spell its R name exactly, or this class fails
         * to compile.
         */
        public static int answerInput = com.selrilor.schedule.R.id.answerInput;

        public static int submitAnswerButton = com.selrilor.schedule.R.id.submitAnswerButton;

        /**
         * question_text, score_text and option1 to option4 read R ids that are distinct from the
         * groupN_option ids above.
         */
        public static int question_text = com.selrilor.schedule.R.id.question_text;

        public static int score_text = com.selrilor.schedule.R.id.score_text;

        public static int option1 = com.selrilor.schedule.R.id.option1;

        public static int option2 = com.selrilor.schedule.R.id.option2;

        public static int option3 = com.selrilor.schedule.R.id.option3;

        public static int option4 = com.selrilor.schedule.R.id.option4;

        public static int sura_spinner = com.selrilor.schedule.R.id.sura_spinner;

        public static int page_spinner = com.selrilor.schedule.R.id.page_spinner;

        public static int best_score_text = com.selrilor.schedule.R.id.best_score_text;

        /**
         * verse_list, words_list, days_list, reader_list and recordings_list are five separate
         * list ids, and none of them is an alias of recycler_view.
         */
        public static int verse_list = com.selrilor.schedule.R.id.verse_list;

        public static int verse_count_input = com.selrilor.schedule.R.id.verse_count_input;

        public static int random_switch = com.selrilor.schedule.R.id.random_switch;

        public static int hard_mode_switch = com.selrilor.schedule.R.id.hard_mode_switch;

        /**
         * shuffle_button reads its own R id, unlike swap_button, which is another alias of
         * R.id.next_button.
         */
        public static int shuffle_button = com.selrilor.schedule.R.id.shuffle_button;

        public static int tvDayLabel = com.selrilor.schedule.R.id.tvDayLabel;

        public static int tvDragLabel = com.selrilor.schedule.R.id.tvDragLabel;
        public static int title = com.selrilor.schedule.R.id.title;

        public static int header_text = com.selrilor.schedule.R.id.header_text;

        /**
         * key_1 to key_24 read R ids with the same numbers, and tab_row_1 to tab_row_24 below do
         * the same. Being separate fields, they cannot be indexed by number without listing each
         * one.
         */
        public static int key_1 = com.selrilor.schedule.R.id.key_1;

        public static int key_2 = com.selrilor.schedule.R.id.key_2;

        public static int key_3 = com.selrilor.schedule.R.id.key_3;

        public static int key_4 = com.selrilor.schedule.R.id.key_4;

        public static int key_5 = com.selrilor.schedule.R.id.key_5;

        public static int key_6 = com.selrilor.schedule.R.id.key_6;

        public static int key_7 = com.selrilor.schedule.R.id.key_7;

        public static int key_8 = com.selrilor.schedule.R.id.key_8;

        public static int key_9 = com.selrilor.schedule.R.id.key_9;

        public static int key_10 = com.selrilor.schedule.R.id.key_10;

        public static int key_11 = com.selrilor.schedule.R.id.key_11;

        public static int key_12 = com.selrilor.schedule.R.id.key_12;

        public static int key_13 = com.selrilor.schedule.R.id.key_13;

        public static int key_14 = com.selrilor.schedule.R.id.key_14;

        public static int key_15 = com.selrilor.schedule.R.id.key_15;

        public static int key_16 = com.selrilor.schedule.R.id.key_16;

        public static int key_17 = com.selrilor.schedule.R.id.key_17;

        public static int key_18 = com.selrilor.schedule.R.id.key_18;

        public static int key_19 = com.selrilor.schedule.R.id.key_19;

        public static int key_20 = com.selrilor.schedule.R.id.key_20;

        public static int key_21 = com.selrilor.schedule.R.id.key_21;

        public static int key_22 = com.selrilor.schedule.R.id.key_22;

        public static int key_23 = com.selrilor.schedule.R.id.key_23;

        public static int key_24 = com.selrilor.schedule.R.id.key_24;

        public static int tab_row_1 = com.selrilor.schedule.R.id.tab_row_1;

        public static int tab_row_2 = com.selrilor.schedule.R.id.tab_row_2;

        public static int tab_row_3 = com.selrilor.schedule.R.id.tab_row_3;

        public static int tab_row_4 = com.selrilor.schedule.R.id.tab_row_4;

        public static int tab_row_5 = com.selrilor.schedule.R.id.tab_row_5;

        public static int tab_row_6 = com.selrilor.schedule.R.id.tab_row_6;

        public static int tab_row_7 = com.selrilor.schedule.R.id.tab_row_7;

        public static int tab_row_8 = com.selrilor.schedule.R.id.tab_row_8;

        public static int tab_row_9 = com.selrilor.schedule.R.id.tab_row_9;

        public static int tab_row_10 = com.selrilor.schedule.R.id.tab_row_10;

        public static int tab_row_11 = com.selrilor.schedule.R.id.tab_row_11;

        public static int tab_row_12 = com.selrilor.schedule.R.id.tab_row_12;

        public static int tab_row_13 = com.selrilor.schedule.R.id.tab_row_13;

        public static int tab_row_14 = com.selrilor.schedule.R.id.tab_row_14;

        public static int tab_row_15 = com.selrilor.schedule.R.id.tab_row_15;

        public static int tab_row_16 = com.selrilor.schedule.R.id.tab_row_16;

        public static int tab_row_17 = com.selrilor.schedule.R.id.tab_row_17;

        public static int tab_row_18 = com.selrilor.schedule.R.id.tab_row_18;

        public static int tab_row_19 = com.selrilor.schedule.R.id.tab_row_19;

        public static int tab_row_20 = com.selrilor.schedule.R.id.tab_row_20;

        public static int tab_row_21 = com.selrilor.schedule.R.id.tab_row_21;

        public static int tab_row_22 = com.selrilor.schedule.R.id.tab_row_22;

        public static int tab_row_23 = com.selrilor.schedule.R.id.tab_row_23;

        public static int tab_row_24 = com.selrilor.schedule.R.id.tab_row_24;

        /**
         * default_layout through notes_layout are six R ids, each read from the R name it carries.
         */
        public static int default_layout = com.selrilor.schedule.R.id.default_layout;

        public static int hifz_layout = com.selrilor.schedule.R.id.hifz_layout;

        public static int revision_layout = com.selrilor.schedule.R.id.revision_layout;

        public static int test_layout = com.selrilor.schedule.R.id.test_layout;

        public static int plan_layout = com.selrilor.schedule.R.id.plan_layout;

        public static int notes_layout = com.selrilor.schedule.R.id.notes_layout;

        public static int share_button = com.selrilor.schedule.R.id.share_button;
        /**
         * btn_get_location and btn_select_method read R, unlike the literal btn_prayer_method and
         * btn_programmes.
         */
        public static int btn_get_location = com.selrilor.schedule.R.id.btn_get_location;

        public static int btn_select_method = com.selrilor.schedule.R.id.btn_select_method;

        /**
         * date_text_view and the time_text_view fields, including qibla_time_text_view and
         * last_third_time_text_view, read R. They are separate from the literal home_ time fields.
         */
        public static int date_text_view = com.selrilor.schedule.R.id.date_text_view;

        public static int fajr_time_text_view = com.selrilor.schedule.R.id.fajr_time_text_view;

        public static int sunrise_time_text_view = com.selrilor.schedule.R.id.sunrise_time_text_view;

        public static int dhuhr_time_text_view = com.selrilor.schedule.R.id.dhuhr_time_text_view;

        public static int asr_time_text_view = com.selrilor.schedule.R.id.asr_time_text_view;

        public static int maghrib_time_text_view = com.selrilor.schedule.R.id.maghrib_time_text_view;

        public static int isha_time_text_view = com.selrilor.schedule.R.id.isha_time_text_view;

        public static int qibla_time_text_view = com.selrilor.schedule.R.id.qibla_time_text_view;

        public static int last_third_time_text_view = com.selrilor.schedule.R.id.last_third_time_text_view;

        public static int location_name_text_view = com.selrilor.schedule.R.id.location_name_text_view;
}
