/*
 * Abstract getters for several text fields, a text list, an icon, media content, a rating and
 * extras, with a Listener callback that receives a NativeAdAssets.
 */
package app.ads;

import app.admodel.AdImage;

import java.util.List;

public abstract class NativeAdAssets {
    public interface Listener {
        void onEvent(NativeAdAssets nativeAd);
    }

    public abstract String getFifthText();

    public abstract String getFirstText();

    public abstract String getFourthText();

    public abstract AdImage getIcon();

    public abstract AdMedia getMediaContent();

    public abstract String getSecondText();

    public abstract String getThirdText();

    public abstract List getTextList();

    public abstract String getSixthText();

    /**
     * The rating is a boxed Double, so an implementation can return null where there is no rating.
     */
    public abstract Double getRating();

    public abstract Object getExtras();
}
