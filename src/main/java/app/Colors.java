/*
 * Aliases four generated color ids; being ids, they must go through ContextCompat.getColor or
 * Resources before use as colours.
 */
package app;

/** Colours of the deeds tracker's rows (ui.adapter). */
public abstract class Colors {

        public static int titleDefault = com.selrilor.schedule.R.color.todo_title_default;

        public static int titleChecked = com.selrilor.schedule.R.color.todo_title_checked;

        public static int checkedBackground = com.selrilor.schedule.R.color.todo_checked_background;

        public static int rowBackground = com.selrilor.schedule.R.color.todo_row_background;
}
