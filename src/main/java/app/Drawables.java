/*
 * Aliases two generated drawable ids; unrelated to A3.Drawables despite the shared name.
 */
package app;

/** The week's marks: status 1 (partly done) and status 2 (done). */
public abstract class Drawables {

        public static int statusOneMark = com.selrilor.schedule.R.drawable.todo_mark_partial;

        public static int statusTwoMark = com.selrilor.schedule.R.drawable.todo_mark_done;
}
