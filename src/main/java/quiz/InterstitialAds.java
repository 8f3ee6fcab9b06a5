package quiz;

import G0.f_2;
import G0.k_2;
import G0.l_2;
import G0.n_2;

import M0.b_2;
import M0.c_2;

import R0.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * All state is static, so the whole app shares one ad slot and one alternation flag.
 */
public abstract  class InterstitialAds {
    public static a_2 interstitialAd;
    private static boolean useAlternateAd = false;;

    public static void loadAd(Context context) {
        n_2.a(context, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {

            }
        });
        String adUnitId;
        // Loads alternate between the two unit ids. The flag starts false, so the first load uses
        // the second id.
        if (useAlternateAd)
            adUnitId = "YOUR_AD_UNIT_ID_1";
        else
            adUnitId = "YOUR_AD_UNIT_ID_2";
        useAlternateAd =! useAlternateAd;
        a_2.b( context,adUnitId,new f_2.a_2().c(),new R0.b_2() {
                    @Override
                    public void a(l_2 loadAdError) {
                        // With the field cleared, the next showAd() starts a fresh load instead of
                        // showing.
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object o) {
                        setInterstitialAd((a_2) o);
                    }

                    public void setInterstitialAd(a_2 ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * When nothing is loaded yet, this only starts a load. The user sees an ad on a later call.
     */
    public static void showAd(final Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.e(activity);
            interstitialAd.c(new k_2() {
                @Override
                public void b() {
                    super.b();
                    // Clearing the field before reloading keeps an ad that was already shown from
                    // being shown again.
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
        int previousCount = prefs.getInt("click_count", 0);
        // An ad shows when the count before this click is a multiple of five: clicks 1, 6, 11, 16
        // and so on.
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
