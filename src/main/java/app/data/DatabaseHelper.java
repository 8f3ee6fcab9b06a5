/*
 * Defines the SQLite schema for database version 1: a target table, a target_detail table whose
 * code_target column holds a target code, and a text-keyed settings table. SQLiteOpenHelper calls
 * onCreate for a new file and onUpgrade when the stored version is lower than the one passed here.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	public DatabaseHelper(Context context) {
		// Raising the version number from 1 makes existing installs run onUpgrade, which discards
		// every stored row.
		super(context, "com_sampledev_yaumiyah.db", null, 1);
	}

	/**
	 * Runs when the database file does not exist yet, and from onUpgrade after it drops the tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE target("
			+ "code INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "title TEXT,"
			+ "waktu DATETIME,"
			+ "pengulangan INTEGER,"
			+ "tipe INTEGER,"
			+ "last_notif DATETIME,"
			+ "create_date DATETIME,"
			+ "is_deleted INTEGER,"
			+ "notification INTEGER,"
			+ "icon INTEGER,"
			+ "note TEXT,"
			+ "soundname TEXT,"
			+ "soundtime INTEGER,"
			+ "sounduri TEXT,"
			+ "vibrasi INTEGER"
			+ ");";
		db.execSQL(sql);
		
		sql = "CREATE TABLE target_detail("
			+ "code INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "code_target INTEGER,"
			+ "status INTEGER,"
			+ "update_date DATETIME,"
			+ "tmp INTEGER,"
			+ "note TEXT"
			+ ");";
		db.execSQL(sql);
		
		// The TEXT primary key allows at most one row per setting code, unlike the autoincrement
		// keys of the other two tables.
		sql = "CREATE TABLE settings("
			+ "code TEXT PRIMARY KEY,"
			+ "name TEXT,"
			+ "value TEXT"
			+ ");";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// drop all tables if they exist, then create them again
		db.execSQL("DROP TABLE IF EXISTS target");
		db.execSQL("DROP TABLE IF EXISTS target_detail");		
		db.execSQL("DROP TABLE IF EXISTS settings");		
		// Rebuilding through onCreate keeps the upgraded schema identical to a fresh install's.
		onCreate(db);
	}
	
}
