/*
 * Maps the name highlight to the verse highlight colour id.
 */
package res;

/**
 * Color resource ids by name, read from the generated R.
 */
public abstract class Colors {

        public static int highlight = com.selrilor.schedule.R.color.verse_highlight;
}
