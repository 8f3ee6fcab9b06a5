/*
 * Loads and shows rewarded ads from the Mobile Ads library. The loaded ad and the loading flag are
 * static, so every instance shares one ad. The constructor starts a load only when no ad is held
 * or in flight, and a failed load retries itself on the main thread every 3 seconds until an ad
 * arrives. showAd shows the shared ad once and loads the next as soon as it is dismissed or fails
 * to show; with no ad ready it shows a toast and loads. canShowAd applies a one-hour cooldown from
 * a timestamp stored per activity key. loadAdWithUnit is a separate loader that alternates between
 * two unit ids and reports the result through callbacks.
 */
package app.res;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AdManager {
    /**
     * Static, so showing the ad from one AdManager clears it for every other instance too.
     */
    private static RewardedAd rewardedAd;
    /**
     * Also static; it keeps a second instance's constructor from starting a load while another is
     * still running.
     */
    private static boolean loading = false;
    /**
     * Per instance: loadAd flips it on every call, and loadAdWithUnit reads it to pick a unit id
     * and then flips it.
     */
    private boolean useSecondAdUnit = false;
    private Context appContext;
    private SharedPreferences prefs;
    private String lastShownKey;

    public AdManager(Context context, String activityKey) {
        // The application context is kept so the pending load callbacks and delayed retries do not
        // hold the activity that was passed in.
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        lastShownKey = "last_ad_shown_time_" + activityKey;
        if (rewardedAd == null && !loading) {
            loadAd();
        }
    }

    public boolean hasAd() {
        return rewardedAd != null;
    }

    public void loadAd() {
        loading = true;

        String adUnitId = "";

        useSecondAdUnit = !useSecondAdUnit;

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(appContext, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
                loading = false;

                // The retry runs only if no other load has started and no ad has arrived in the
                // meantime, so failures repeat at 3000 ms intervals until one load succeeds.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (!loading && rewardedAd == null) {
                        loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                loading = false;
            }
        });
    }

    public boolean canShowAd() {
        // A missing timestamp reads as 0, so a key that was never written allows an ad at once.
        // Example: shown 30 minutes ago gives 1,800,000 ms, below the 3,600,000 ms hour, so the
        // result is false.
        long lastShown = prefs.getLong(lastShownKey, 0);
        return System.currentTimeMillis() - lastShown >= 1 * 60 * 60 * 1000;
    }

    public void showAd(Activity activity, Runnable onDismiss) {
        if (rewardedAd != null) {
            // Both callbacks clear the shared ad and reload it, so each loaded ad is shown at most
            // once. onDismiss runs only from onAdDismissedFullScreenContent().
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    if (onDismiss != null) onDismiss.run();
                    loadAd();
                }


                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                    loadAd();
                }
            });

            // The reward listener is empty, so only dismissal leads to onDismiss running.
            rewardedAd.show(activity, adValue -> {
            });
        } else {
            // In this branch onDismiss is never run; the caller only gets the toast and a fresh
            // load.
            Toast.makeText(activity, "الإعلان غير جاهز بعد", Toast.LENGTH_SHORT).show();
            loadAd();
        }
    }

    public void loadAdWithUnit(Activity activity, Runnable onAdLoaded, Runnable onAdFailed) {
        loading = true;

        String adUnitId;

        // The flag alternates: false picks the second id and sets it true, and true picks the
        // first id and sets it false.
        if (useSecondAdUnit) {
            adUnitId = "YOUR_AD_UNIT_ID_1";
            useSecondAdUnit = false;
        } else {
            adUnitId = "YOUR_AD_UNIT_ID_2";
            useSecondAdUnit = true;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike loadAd, this load uses the activity passed in rather than the application
        // context.
        RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
                loading = false;
                if (onAdFailed != null) onAdFailed.run();

                // The retry reuses the same callbacks, so onAdFailed runs again for each failed
                // attempt, 3 seconds apart.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (!loading && rewardedAd == null) {
                        loadAdWithUnit(activity, onAdLoaded, onAdFailed);
                    }
                }, 3000);
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                loading = false;
                if (onAdLoaded != null) onAdLoaded.run();
            }
        });
    }
}
