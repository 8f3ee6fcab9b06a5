/*
 * Copies R.raw.correct into a static field when the class loads.
 */
package app.res;

/**
 * Raw resource ids, read from the generated R.
 */
public abstract class RawIds {

        public static int correctSound = com.selrilor.schedule.R.raw.correct;
}
