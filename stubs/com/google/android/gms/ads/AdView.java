// Google Mobile Ads stand-in (not the real SDK): no network and no ad server; an ad loads at once,
// showing it is an immediate dismissal, a rewarded ad grants its reward, a native ad has no assets.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: an empty view; loadAd loads at once. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
