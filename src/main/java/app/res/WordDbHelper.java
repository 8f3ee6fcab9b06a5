package app.res;

import android.content.Context;

import L2.a_2;

public class WordDbHelper extends a_2 {
    /**
     * Every instance opens the same file, "wordbylines.db", and hands version 2 to the base class.
     */
    public WordDbHelper(Context context) {
        super(context, "wordbylines.db", null, 2);
    }
}
