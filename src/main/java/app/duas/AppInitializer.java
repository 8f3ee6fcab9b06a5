/*
 * Keeps one lazily created instance under the class lock, plus a flag that lets initialize take
 * effect only once.
 */
package app.duas;

/**
 * Process-wide start-up work, run once from MyApplication.onCreate.
 */
public class AppInitializer {
    private static AppInitializer instance;
    private boolean initialized;

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    /** Later calls do nothing. */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        // Set under the instance lock, so concurrent first calls still get past the check only
        // once.
        initialized = true;
    }
}
