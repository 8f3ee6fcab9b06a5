/*
 * Application class that sets up process-wide state. When the class loads, it installs a default
 * uncaught-exception handler. onCreate then stores the application context and sets up the image
 * loader and a shared click animation. It also starts other initializers and ads, marks each
 * activity's window as secure and applies the saved language. Static getters return null until
 * onCreate has stored the context. On low memory, both image-loader caches are cleared.
 */
package com.selrilor.schedule;

import quiz.InterstitialAds;

import app.res.AdFlags;
import app.res.AttrIds;

import app.duas.AppInitializer;

import app.nativeads.PreferenceStore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Locale;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application
{


    static {
        if (AdFlags.enabled) {
            Log.d("MyApplication", "Challenge Workout Start - MyApplication static initializer");
        }

        // Taken before the new handler is installed, so the new handler can pass each exception on
        // to it.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (AdFlags.enabled) {
                    Log.e("MyApplication", "UNCAUGHT EXCEPTION: ", e);
                }
                // The handler that was in place before (the system's, which reports the crash and
                // ends the process) gets every exception. Without one, an uncaught exception on
                // the main thread still ends the process.
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
                // System.exit runs only for a crash on the main thread. For other threads the
                // handler returns after logging and after the previous handler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    System.exit(-1);
                }
            }
        });
    }

    private static void initialize() { }

    /**
     * Assigned in onCreate. Code that runs before that, including other classes' static
     * initializers, gets null from getAppContext.
     */
    private static Context appContext = null;

    public static Context getAppContext()
    {
        return appContext;
    }



    /**
     * Taken when the class loads. initImageLoader configures this same singleton, and onLowMemory
     * clears its caches.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();


    public static boolean enabled = true;

    private static SharedPreferences preferences = null;


    /**
     * Synchronized so two threads cannot both create the instance. It returns null before
     * onCreate, then returns the same cached preferences on every later call.
     */
    public static synchronized SharedPreferences getPreferences()
    {
        if(MyApplication.appContext == null) {
            return null;
        }
        if(preferences == null) {
            preferences = appContext.getSharedPreferences(
                                               "YourSecretPreferences",
                                              MODE_PRIVATE);
        }
        return preferences;
    }

    private static void initImageLoader(Context context) {
        // Loader threads run at NORM_PRIORITY - 2, that is 5 - 2 = 3. LIFO loads the newest
        // request first. Disk cache files are named by MD5, and only one size of each image is
        // kept in the memory cache.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
ImageLoader.getInstance().init(config);
    }

    static {



        initialize();
    }

    public MyApplication()
    {
        super();
    }

    public static Animation clickAnimation = null;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Apply the given language to the application's resources.
     */
    private void setLocale(String lang) {
        // Locale.setDefault also changes what Locale.getDefault returns elsewhere, for example in
        // WorkoutFragment's timer formatting.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        createConfigurationContext(configuration).getResources();
        // updateConfiguration changes this application's Resources object in place, so later
        // string lookups use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private void applySavedLanguage() {
        SharedPreferences prefs =
                getSharedPreferences("locale_prefs", MODE_PRIVATE);
        // A missing key and an empty stored value both fall back to "ar" below.
        String lang = prefs.getString("language", "");
        if(TextUtils.isEmpty(lang)) {
            lang = "ar";
        }
        setLocale(lang);
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // FLAG_SECURE is set as each activity is created, which blocks screenshots and
                // hides the window's content in the recent-apps view.
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first, because getAppContext, getPreferences and BaseActivity's typefaces
        // depend on it.
        appContext = this;

        initImageLoader(this);

        // The shared animation that BaseActivity's back listener plays on a tap.
        clickAnimation = AnimationUtils.loadAnimation(this, AttrIds.click_animation);

        AppInitializer.getInstance().initialize();

        registerActivityCallbacks();

        InterstitialAds.loadAd(this);

        applySavedLanguage();

        // Read from the "named" preferences file under the key "afterward", and 0 when absent.
        afterwardCount = getSharedPreferences("named", MODE_PRIVATE)
                .getInt("afterward", 0);

        PreferenceStore.init(this);
    }
    private int afterwardCount;


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Both the memory cache and the disk cache are emptied, so images are loaded again
        // afterwards.
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
    }

    public static boolean screenFlag = false;
}
