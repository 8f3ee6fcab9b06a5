package app.nativeads;

import android.content.Context;
import android.content.SharedPreferences;

/** Singleton wrapper for SharedPreferences to ensure only one instance is used */
public class PreferenceStore {
    /**
     * Null until init runs, and getInstance throws before that.
     */
    private static PreferenceStore instance;
    private SharedPreferences pref;

    private PreferenceStore(Context context) {
        // Using the application context keeps the singleton from holding an activity.
        pref = context.getApplicationContext()
                .getSharedPreferences("my_schedules1", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "SharedPrefrerenceFactory not initialized. Call init(context) first."
            );
        }
        return instance;
    }

    /** Initialize the singleton once */
    public static void init(Context context) {
        // Later calls keep the first instance and ignore their context.
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
    }

    /** Get a boolean value from SharedPreferences */
    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false); // default false
    }

    /** Put a boolean value into SharedPreferences */
    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background and returns at once.
        pref.edit().putBoolean(key, value).apply();
    }

}
