/*
 * Gives the play and pause icon ids of the verse audio controls as static ints.
 */
package res;

/**
 * Drawable resource ids by name, read from the generated R.
 */
public abstract class Drawables {

        public static int pauseIcon = com.selrilor.schedule.R.drawable.ic_verse_pause;

        public static int playIcon = com.selrilor.schedule.R.drawable.ic_verse_play;
}
