/*
 * Aliases four generated view ids for findViewById on the tracker pages; the fields are not final,
 * so each is read at run time.
 */
package A3;

/** View ids of the deeds tracker's two pages. */
public abstract class Ids {

        public static int list_view = com.selrilor.schedule.R.id.todo_list_view;

        public static int empty_layout = com.selrilor.schedule.R.id.todo_empty_layout;

        public static int add_button = com.selrilor.schedule.R.id.todo_add_button;

        public static int spinner = com.selrilor.schedule.R.id.todo_spinner;
}
