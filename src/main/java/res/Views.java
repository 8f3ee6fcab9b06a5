/*
 * Gives view ids by name, mapping camel case fields to ids declared in the generated R. Most field
 * names match the id exactly, so removing or renaming an id in a layout breaks compilation here
 * first.
 */
package res;

/**
 * View resource ids by name, read from the generated R.
 */
public abstract class Views {

        public static int definitionText = com.selrilor.schedule.R.id.definitionText;

        /**
         * Start and end spinners pick the two ends of a range.
         */
        public static int endSpinner = com.selrilor.schedule.R.id.endSpinner;

        public static int englishQuranText = com.selrilor.schedule.R.id.englishQuranText;

        public static int exampleText = com.selrilor.schedule.R.id.exampleText;

        /**
         * The play and pause button of a single row.
         */
        public static int playPauseButton = com.selrilor.schedule.R.id.playPauseButton;

        public static int rangePlayButton = com.selrilor.schedule.R.id.rangePlayButton;

        /**
         * Repeat count input for a range; verseRepeatInput below is the single verse one.
         */
        public static int rangeRepeatInput = com.selrilor.schedule.R.id.rangeRepeatInput;

        public static int startSpinner = com.selrilor.schedule.R.id.startSpinner;

        public static int translationText = com.selrilor.schedule.R.id.translationText;

        public static int verseNumberText = com.selrilor.schedule.R.id.verseNumberText;

        public static int verseRepeatInput = com.selrilor.schedule.R.id.verseRepeatInput;
}
