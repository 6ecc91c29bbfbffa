/*
 * Draws a tinted vector icon stretched to the drawable's bounds. When the count is positive, it
 * overlays a red circle in the top-right corner holding the count in white bold text, capped at
 * "99+". The count is final, so showing a new count needs a new instance. Sizes fall back to 24 dp
 * when the icon can't be created. Alpha reaches the icon, circle and text, while a color filter
 * reaches only the icon.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * The shopping bag icon with the number of items in the bag in a badge; no badge when the bag is
 * empty.
 */
public class BadgeDrawable extends Drawable {

    private final Drawable icon;
    private final int count;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The screen density converts dp to pixels for the badge radius, the text size and the
     * fallback size.
     */
    private final float density;

    public BadgeDrawable(Context context, int count) {
        this.icon = VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_shopping_bag, R.color.pacm_top_bar_icons);
        this.count = count;
        density = context.getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text is 9 dp, so 18 px at density 2.
        textPaint.setTextSize(9 * density);
    }

    @Override
    public int getIntrinsicWidth() {
        // Without an icon the drawable still reports 24 dp, for example 72 px at density 3. The
        // same fallback applies to the height below.
        return icon != null ? icon.getIntrinsicWidth() : Math.round(24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return icon != null ? icon.getIntrinsicHeight() : Math.round(24 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (icon != null) {
            icon.setBounds(bounds);
            icon.draw(canvas);
        }
        // A count of zero or less draws the icon alone.
        if (count <= 0) {
            return;
        }
        // Counts above 99 are shortened to fit the circle: 42 shows "42", while 100 shows "99+".
        String text = count > 99 ? "99+" : String.valueOf(count);
        // The circle's centre is inset by its radius, so the circle touches the top and right
        // edges. At density 2 the radius is 14 px, and bounds whose right edge is 48 give a centre
        // x of 34.
        float radius = 7 * density;
        float cx = bounds.right - radius;
        float cy = bounds.top + radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Center alignment places the text horizontally at cx. Dropping the baseline by half the
        // text height centers it vertically on cy.
        canvas.drawText(text, cx, cy + textBounds.height() / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported because the circle's antialiased edges and the icon blend with
        // what lies beneath.
        return PixelFormat.TRANSLUCENT;
    }
}
