/*
 * Keeps one interstitial ad in a static field, and loads it, shows it and reloads it after it is
 * dismissed. loadAd() alternates between two ad unit ids on each call. showAd() shows a loaded ad,
 * or starts a load when none is ready. recordClick() counts clicks across launches in
 * SharedPreferences and uses the count to decide when to call showAd().
 */
package quiz;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public abstract  class InterstitialAds {
    /**
     * Null until a load succeeds, and set back to null after a failed load or a dismissal.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Flipped on every loadAd() call; it starts false, so the first load uses the second id.
     */
    private static boolean useAlternateAd = false;;

    public static void loadAd(Context context) {
        // Initialization is started on every call and not awaited; the empty listener ignores its
        // result.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        String adUnitId;
        if (useAlternateAd)
            adUnitId = "YOUR_AD_UNIT_ID_1";
        else
            adUnitId = "YOUR_AD_UNIT_ID_2";
        // Example: three calls in a row use the second, first and second ids.
        useAlternateAd =! useAlternateAd;
        // Loading is asynchronous; interstitialAd keeps its current value until one of these
        // callbacks runs.
        InterstitialAd.load( context,adUnitId,new AdRequest.Builder().build(),new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitialAd(ad);
                    }

                    public void setInterstitialAd(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    public static void showAd(final Activity activity) {
        // With no ad ready nothing is shown now; the load started here serves a later call.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // On dismissal the used ad is dropped and the next one is requested with the same
            // activity.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                    loadAd(activity);
                }
            });
        } else {
            loadAd(activity);
        }
    }

    public static void recordClick(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("AdPrefs", Context.MODE_PRIVATE);
        // The count persists across launches and is not reset here.
        int previousCount = prefs.getInt("click_count", 0);
        int clickCount = previousCount + 1;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("click_count", clickCount);
        editor.apply();

        // يعرض الإعلان عند أول ضغطة ثم كل خمس ضغطات
        if (clickCount == 1 || previousCount % 5 == 0) {
            showAd(activity);
            editor.putInt("click_count", clickCount);
            editor.apply();
        }
    }
}
