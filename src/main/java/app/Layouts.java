/*
 * Aliases nine generated layout ids for inflating list rows and adapter items; non-final, so each
 * is read at run time.
 */
package app;

/** Row layouts of the deeds tracker's adapters (ui.adapter). */
public abstract class Layouts {

        public static int recordItem = com.selrilor.schedule.R.layout.todo_record_item;

        public static int separatorItem = com.selrilor.schedule.R.layout.todo_separator_item;

        public static int weekdayItem = com.selrilor.schedule.R.layout.todo_weekday_item;

        public static int memoActionItem = com.selrilor.schedule.R.layout.todo_memo_action_item;

        public static int plainTextItem = com.selrilor.schedule.R.layout.todo_plain_text_item;

        /**
         * The list and pair layouts each have a dropdown twin, since a spinner adapter takes one
         * layout for the closed view and another through setDropDownViewResource.
         */
        public static int stringListItem = com.selrilor.schedule.R.layout.todo_string_list_item;

        public static int stringDropdownItem = com.selrilor.schedule.R.layout.todo_string_dropdown_item;

        public static int textPairItem = com.selrilor.schedule.R.layout.todo_text_pair_item;

        public static int textPairDropdownItem = com.selrilor.schedule.R.layout.todo_text_pair_dropdown_item;
}
