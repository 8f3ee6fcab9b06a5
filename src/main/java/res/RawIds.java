/*
 * Gives the raw id of the correct sound as a static int.
 */
package res;

/**
 * Raw resource ids, read from the generated R.
 */
public abstract class RawIds {

        public static int correct_sound = com.selrilor.schedule.R.raw.correct;
}
