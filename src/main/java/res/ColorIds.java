/*
 * Gives the default and answered option text colours as static int fields that other code reads by
 * name.
 */
package res;

/**
 * Colour resource ids, read from the generated R.
 */
public abstract class ColorIds {

        public static int option_text_default = com.selrilor.schedule.R.color.option_text_default;

        public static int option_text_answered = com.selrilor.schedule.R.color.option_text_answered;
}
