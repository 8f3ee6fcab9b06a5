/*
 * Creates a standard-size banner AdView, adds it as the last child of the given layout and starts
 * an ad request for it.
 */
package bannerads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad into the given layout and loads it.
 */
public class BannerAdLoader {

    public void load(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        layout.addView(adView);
        // The ad is requested only after size and unit id are set and the view is in the layout,
        // since the AdView needs both before its first load.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
