/*
 * Gives the string ids of the verse range dialog's buttons, its format strings and its messages,
 * each under a shorter field name than its resource name.
 */
package res;

/**
 * String resource ids by name, read from the generated R.
 */
public abstract class Strings {

        /**
         * Cancel and confirm are the range dialog's two button labels.
         */
        public static int cancel = com.selrilor.schedule.R.string.verse_range_cancel;

        public static int confirm = com.selrilor.schedule.R.string.verse_range_confirm;

        public static int definitionFormat = com.selrilor.schedule.R.string.verse_definition_format;

        public static int invalidRange = com.selrilor.schedule.R.string.verse_invalid_range;

        public static int playbackFinished = com.selrilor.schedule.R.string.verse_playback_finished;

        public static int verseNumberFormat = com.selrilor.schedule.R.string.verse_number_format;
}
