/*
 * Resolves theme attributes to colors and color state lists, and mixes colors by alpha. Each
 * resolver asks AttributeResolver for a TypedValue, and resolveTypedValueColor or its
 * ColorStateList counterpart then reads it. A nonzero resourceId is looked up through
 * ContextCompat; otherwise the raw data is used as the color. The blending helpers are built on
 * ColorUtils alpha setting and compositing.
 */
package app.colors;

import app.attrs.AttributeResolver;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColors {
    /**
     * Multiplies the color's own alpha by alpha/255 using integer division; for example, alpha 200
     * scaled by 128 gives 25600/255 = 100.
     */
    public static int scaleAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int resolveThemeColor(Context context, int attrResId, int defaultColor) {
        TypedValue typedValue = AttributeResolver.resolve(context, attrResId);
        // Falls back to defaultColor only when the attribute does not resolve; a resolved value is
        // never replaced by the default.
        return typedValue != null ? resolveTypedValueColor(context, typedValue) : defaultColor;
    }

    public static int resolveThemeColorNamed(Context context, int attrResId, String label) {
        return resolveTypedValueColor(context, AttributeResolver.resolveRequired(context, attrResId, label));
    }

    public static int resolveViewColor(View view, int attrResId) {
        return resolveTypedValueColor(view.getContext(), AttributeResolver.resolveRequiredForView(view, attrResId));
    }

    public static int resolveViewColorOr(View view, int attrResId, int defaultColor) {
        return resolveThemeColor(view.getContext(), attrResId, defaultColor);
    }

    public static ColorStateList resolveColorStateList(Context context, int attrResId, ColorStateList defaultList) {
        TypedValue typedValue = AttributeResolver.resolve(context, attrResId);
        // The default list is used when the attribute is missing or when the color state list
        // lookup yields null.
        ColorStateList resolved = typedValue != null ? resolveTypedValueColorStateList(context, typedValue) : null;
        return resolved != null ? resolved : defaultList;
    }

    public static ColorStateList getColorStateList(Context context, int attrResId) {
        TypedValue typedValue = AttributeResolver.resolve(context, attrResId);
        if (typedValue == null) {
            return null;
        }
        int resourceId = typedValue.resourceId;
        if (resourceId != 0) {
            return androidx.core.content.ContextCompat.getColorStateList(context, resourceId);
        }
        int data = typedValue.data;
        // A zero data value yields null, so a literal color of 0 counts as no color.
        if (data != 0) {
            return ColorStateList.valueOf(data);
        }
        return null;
    }

    public static boolean isLight(int color) {
        // Zero returns false without computing luminance; any other color counts as light only
        // when its relative luminance is above one half.
        return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int composite(int backgroundColor, int overlayColor) {
        // The arguments are swapped for compositeColors, which takes the foreground first, so
        // overlayColor is drawn over backgroundColor.
        return androidx.core.graphics.ColorUtils.compositeColors(overlayColor, backgroundColor);
    }

    public static int blendWithFraction(int backgroundColor, int overlayColor, float fraction) {
        // Scales the overlay's alpha by fraction and rounds it; an opaque overlay at fraction 0.4
        // gets alpha round(102.0) = 102 before compositing.
        return composite(backgroundColor, androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)));
    }

    public static int blendViewColors(View view, int backgroundAttr, int overlayAttr, float fraction) {
        return blendWithFraction(resolveViewColor(view, backgroundAttr), resolveViewColor(view, overlayAttr), fraction);
    }

    private static int resolveTypedValueColor(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, resourceId) : typedValue.data;
    }

    private static ColorStateList resolveTypedValueColorStateList(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? androidx.core.content.ContextCompat.getColorStateList(context, resourceId) : ColorStateList.valueOf(typedValue.data);
    }
}
