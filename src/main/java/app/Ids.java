/*
 * Aliases the generated view ids that row code passes to findViewById, one field each. The fields
 * are public static but not final, so they are read at run time rather than inlined. By name they
 * fall into groups: a separator frame; a title, icon and buttons; seven weekday buttons; a memo
 * title and action; and three text ids.
 */
package app;

/** View ids of the deeds tracker's list rows (ui.adapter). */
public abstract class Ids {

        public static int separatorFrame = com.selrilor.schedule.R.id.todo_separator_frame;

        public static int titleText = com.selrilor.schedule.R.id.todo_title;

        public static int iconImage = com.selrilor.schedule.R.id.todo_icon;

        public static int firstButton = com.selrilor.schedule.R.id.todo_first_button;

        public static int secondButton = com.selrilor.schedule.R.id.todo_second_button;

        public static int primaryButton = com.selrilor.schedule.R.id.todo_primary_button;

        public static int rowLayout = com.selrilor.schedule.R.id.todo_row_layout;

        public static int clearButton = com.selrilor.schedule.R.id.todo_clear_button;

        /**
         * The day buttons are declared Sunday first, through Saturday.
         */
        public static int sundayButton = com.selrilor.schedule.R.id.todo_sunday_button;

        public static int mondayButton = com.selrilor.schedule.R.id.todo_monday_button;

        public static int tuesdayButton = com.selrilor.schedule.R.id.todo_tuesday_button;

        public static int wednesdayButton = com.selrilor.schedule.R.id.todo_wednesday_button;

        public static int thursdayButton = com.selrilor.schedule.R.id.todo_thursday_button;

        public static int fridayButton = com.selrilor.schedule.R.id.todo_friday_button;

        public static int saturdayButton = com.selrilor.schedule.R.id.todo_saturday_button;

        public static int memoTitle = com.selrilor.schedule.R.id.todo_memo_title;

        public static int memoActionButton = com.selrilor.schedule.R.id.todo_memo_action;

        public static int itemText = com.selrilor.schedule.R.id.todo_item_text;

        public static int primaryText = com.selrilor.schedule.R.id.todo_primary_text;

        public static int secondaryText = com.selrilor.schedule.R.id.todo_secondary_text;
}
