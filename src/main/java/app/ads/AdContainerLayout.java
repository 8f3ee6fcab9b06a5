/*
 * A final RelativeLayout subclass that adds nothing beyond its context-only constructor.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public final class AdContainerLayout extends RelativeLayout {
    public AdContainerLayout(Context context) {
        super(context);
    }
}
