/*
 * Holds mutable int ids: five literals and click_animation, which reads R's anim table, not an
 * attribute.
 */
package app.res;

public abstract class AttrIds {
        public static int a = 2130772024;

        public static int b = 2130772026;

        public static int c = 2130772027;

        public static int d = 2130772028;

        public static int e = 2130772029;

        public static int click_animation = com.selrilor.schedule.R.anim.click_animation;
}
