/*
 * Opens the asset-packaged database wordbylines.db at version 2 through SQLiteAssetHelper, with
 * the default cursor factory.
 */
package app.res;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WordDbHelper extends SQLiteAssetHelper {
    public WordDbHelper(Context context) {
        super(context, "wordbylines.db", null, 2);
    }
}
