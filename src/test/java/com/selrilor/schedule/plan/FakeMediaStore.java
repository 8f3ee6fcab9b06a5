/*
 * Answers MediaStore audio calls in tests with a ContentProvider over one in-memory SQLite table,
 * audio, which tests register under the "media" authority. insert returns the uri with the new row
 * id appended. update and delete act only on the row named by the uri's trailing id, and query
 * passes the caller's projection, selection and order straight through. A row's file content lives
 * in the cache directory as "audio" plus the id. A write mode creates that file when it is opened.
 */
package com.selrilor.schedule.plan;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Test stand-in for the "media" provider: audio rows in an in-memory table, files in a temp dir. */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database, so every provider instance starts with an
        // empty table.
        db = SQLiteDatabase.create(null);
        // Size, duration and date_added default to 0, so a row inserted with only a name and a
        // path still reads and sorts.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " mime_type TEXT, relative_path TEXT, is_pending INTEGER, _size INTEGER DEFAULT 0,"
                + " duration INTEGER DEFAULT 0, date_added INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("audio", projection, selection, args, null, null, order);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The given selection and args are ignored; only the row whose _id equals the uri's last
        // segment changes, so the bare collection uri matches nothing.
        return db.update("audio", values, "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // As with update, only the uri's trailing id chooses the row.
        return db.delete("audio", "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file name repeats the row id, so inserting and opening must use the same appended
        // uri.
        File file = new File(getContext().getCacheDir(), "audio" + uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports the same MIME type.
        return "audio/mp4";
    }
}
