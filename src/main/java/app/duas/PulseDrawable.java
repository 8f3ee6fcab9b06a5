/*
 * Draws a filled rounded shape with an outline whose stroke width follows a four-step counter.
 * advancePulse moves the counter and requests a redraw, and draw reads the counter to size the
 * outline. Alpha and color filter go to both paints, so the two layers always change together.
 */
package app.duas;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The tasbeeh counter's background: a rounded shape whose ring grows with each advancePulse()
 * and starts small again after the fourth step.
 */
public class PulseDrawable extends Drawable {
    private static final int STEPS = 4;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public PulseDrawable() {
        fill.setColor(0xFF2E7D32);
        ring.setColor(0xFF81C784);
        ring.setStyle(Paint.Style.STROKE);
    }

    public void advancePulse() {
        // From step 3 the modulo wraps back to 0, so the widths cycle through 2, 5, 8 and 11.
        step = (step + 1) % STEPS;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the shorter side: square bounds give a circle, and a 200 by 100 box gives a pill
        // with radius 50.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        ring.setStrokeWidth(2 + step * 3);
        canvas.drawRoundRect(new RectF(bounds), radius, radius, fill);
        canvas.drawRoundRect(new RectF(bounds), radius, radius, ring);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        ring.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        ring.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Anti-aliased rounded edges leave partly transparent pixels, so the shape cannot report
        // itself as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
