/*
 * Shares one SQLiteDatabase among callers by counting opens. initializeInstance must run once
 * before getInstance. The first open obtains the writable database from the helper, later opens
 * reuse it, and the close that brings the count back to zero closes it.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

public class AppDatabase {
	private static DatabaseHelper	helper		= null;
	private static AppDatabase instance	= null;
	private int 					openCount;
	private SQLiteDatabase 			database;
	
	public static synchronized AppDatabase getInstance() {
		if (instance == null) {
			throw new IllegalStateException(AppDatabase.class.getSimpleName() +
					" is not initialized, call initializeInstance(..) method first.");
		}		
		return instance;
	}
	
	public static synchronized void initializeInstance(DatabaseHelper databaseHelper) {
		if (instance == null) {
			instance = new AppDatabase();
			helper = databaseHelper;
		}		
	}
	
	public synchronized void close() {
		openCount--;
		
		if (openCount == 0) {
			database.close();
		}
	}
	
	public synchronized SQLiteDatabase open() {
		openCount++;
		
		if (openCount == 1) {
			database = helper.getWritableDatabase();
		}
		
		return database;
	}
}
