// Stand-in for the native-ads template view (not the real library): a plain frame that keeps the
// ad and styles it is given; the ads stand-in's native ads have no assets to show.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import app.templates.TemplateStyles;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;
    private TemplateStyles styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
