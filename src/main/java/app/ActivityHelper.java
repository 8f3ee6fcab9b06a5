/*
 * Keeps the activity passed at construction in one final private field.
 */
package app;

import android.app.Activity;

/** Holds the activity a list adapter works for. */
public class ActivityHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
