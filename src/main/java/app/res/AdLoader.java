/*
 * Starts loading one rewarded ad through the Mobile Ads library as soon as it is constructed. The
 * load callback then sets the private ad field to the loaded ad on success or to null on failure.
 * The preferences and key are stored under the same names as in AdManager.
 */
package app.res;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

public class AdLoader {
    private RewardedAd ad;
    private SharedPreferences prefs;
    private String lastShownKey;

    public AdLoader(Context context, String activityKey) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // Suffixing activityKey gives each caller its own timestamp key in the shared app_prefs
        // file.
        lastShownKey = "last_ad_shown_time_" + activityKey;
        loadAd(context);
    }

    public void loadAd(Context context) {
        List<String> testDeviceIds = Arrays.asList("");
        // The request configuration is global to the Mobile Ads library, so setting it here
        // applies to every later ad request in the process.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        String adUnitId = "";
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so ad stays null until one of these callbacks runs.
        RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                ad = null;
            }

            @Override
            public void onAdLoaded(RewardedAd fullAd) {
                ad = fullAd;
            }
        });
    }
}
