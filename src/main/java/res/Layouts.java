/*
 * Gives the layout ids of a verse audio row and of the verse range dialog.
 */
package res;

/**
 * Layout resource ids by name, read from the generated R.
 */
public abstract class Layouts {

        public static int verseItem = com.selrilor.schedule.R.layout.item_verse_audio;

        public static int rangeDialog = com.selrilor.schedule.R.layout.dialog_verse_range;
}
