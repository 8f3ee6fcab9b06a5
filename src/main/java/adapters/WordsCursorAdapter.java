/*
 * Binds each cursor row to a two-text row: newView inflates a row, and bindView fills new and
 * recycled rows alike from the cursor already moved to that row.
 */
package adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.selrilor.schedule.R;

/**
 * One row per entry of the words table: the word and its translation.
 */
public class WordsCursorAdapter extends CursorAdapter {

    public WordsCursorAdapter(Context context, Cursor cursor) {
        // Flags 0 registers no content observer, so changed data shows only after the caller swaps
        // in a new cursor.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.learn_word_item, parent, false);
    }

    /**
     * The cursor must hold word and translation columns, or getColumnIndexOrThrow throws
     * IllegalArgumentException; CursorAdapter also needs an _id column.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.learn_word_text))
                .setText(cursor.getString(cursor.getColumnIndexOrThrow("word")));
        ((TextView) view.findViewById(R.id.learn_word_translation))
                .setText(cursor.getString(cursor.getColumnIndexOrThrow("translation")));
    }
}
