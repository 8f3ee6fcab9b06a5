/*
 * Aliases five generated string ids; being ids, they become text only through getString, and
 * category_all sits beside the four categories as its own entry.
 */
package A3;

/** Category names of the deeds tracker. */
public abstract class Strings {

        public static int category_general = com.selrilor.schedule.R.string.todo_category_general;

        public static int category_daily = com.selrilor.schedule.R.string.todo_category_daily;

        public static int category_weekly = com.selrilor.schedule.R.string.todo_category_weekly;

        public static int category_monthly = com.selrilor.schedule.R.string.todo_category_monthly;

        public static int category_all = com.selrilor.schedule.R.string.todo_category_all;
}
