package app.res;

import G0.f_2;
import G0.k_2;
import G0.l_2;

import Y0.b_2;
import Y0.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AdManager {
    /**
     * Both fields are static, so every AdManager instance shares one loaded ad and one load in
     * progress.
     */
    private static b_2 interstitialAd;
    private static boolean loading = false;
    private boolean useSecondAdUnit = false;
    private Context appContext;
    private SharedPreferences prefs;
    private String lastShownKey;

    public AdManager(Context context, String activityKey) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        lastShownKey = "last_ad_shown_time_" + activityKey;
        // Skips loading when an ad is already held or a load is in flight.
        if (interstitialAd == null && !loading) {
            loadAd();
        }
    }

    public boolean hasAd() {
        return interstitialAd != null;
    }

    public void loadAd() {
        loading = true;

        String adUnitId = "";

        // Only flips the flag that loadAdWithUnit reads to choose its unit.
        useSecondAdUnit = !useSecondAdUnit;

        f_2 adRequest = new f_2.a_2().c();
        b_2.b(appContext, adUnitId, adRequest, new c_2() {
            @Override
            public void a(l_2 error) {
                interstitialAd = null;
                loading = false;

                // Retries after 3 s, but only if no other load started and no ad arrived
                // meanwhile. Repeated failures keep retrying.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (!loading && interstitialAd == null) {
                        loadAd();
                    }
                }, 3000);
            }

            @Override
            public void b(b_2 ad) {
                interstitialAd = ad;
                loading = false;
            }
        });
    }

    public boolean canShowAd() {
        long lastShown = prefs.getLong(lastShownKey, 0);
        // The interval is 3600000 ms (one hour). With no stored time, the default 0 always allows
        // a show.
        return System.currentTimeMillis() - lastShown >= 1 * 60 * 60 * 1000;
    }

    public void showAd(Activity activity, Runnable onDismiss) {
        if (interstitialAd != null) {
            // Both callbacks clear the shared ad and reload it, so each loaded ad is shown at most
            // once. onDismiss runs only from b().
            interstitialAd.c(new k_2() {
                @Override
                public void b() {
                    interstitialAd = null;
                    if (onDismiss != null) onDismiss.run();
                    loadAd();
                }


                @Override
                public void c(G0.a_2 adError) {
                    interstitialAd = null;
                    loadAd();
                }
            });

            interstitialAd.d(activity, adValue -> {
            });
        } else {
            // In this branch onDismiss never runs, so callers must not rely on it to continue.
            Toast.makeText(activity, "الإعلان غير جاهز بعد", Toast.LENGTH_SHORT).show();
            loadAd();
        }
    }

    /**
     * Each call picks the unit opposite to the last one and flips the flag. The retry reuses the
     * same callbacks.
     */
    public void loadAdWithUnit(Activity activity, Runnable onAdLoaded, Runnable onAdFailed) {
        loading = true;

        String adUnitId;

        if (useSecondAdUnit) {
            adUnitId = "YOUR_AD_UNIT_ID_1";
            useSecondAdUnit = false;
        } else {
            adUnitId = "YOUR_AD_UNIT_ID_2";
            useSecondAdUnit = true;
        }

        f_2 adRequest = new f_2.a_2().c();
        b_2.b(activity, adUnitId, adRequest, new c_2() {
            @Override
            public void a(l_2 error) {
                interstitialAd = null;
                loading = false;
                if (onAdFailed != null) onAdFailed.run();

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (!loading && interstitialAd == null) {
                        loadAdWithUnit(activity, onAdLoaded, onAdFailed);
                    }
                }, 3000);
            }

            @Override
            public void b(b_2 ad) {
                interstitialAd = ad;
                loading = false;
                if (onAdLoaded != null) onAdLoaded.run();
            }
        });
    }
}
