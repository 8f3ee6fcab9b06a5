/*
 * Aliases one generated drawable id, kept apart from the two marks in app.Drawables.
 */
package app;

/** The mark of a day with no record. */
public abstract class Images {

        public static int emptyMark = com.selrilor.schedule.R.drawable.todo_mark_empty;
}
