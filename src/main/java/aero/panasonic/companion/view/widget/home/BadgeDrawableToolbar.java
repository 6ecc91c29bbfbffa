/*
 * Draws the drawer toggle's icon through the parent class and then, if a badge text is set and the
 * badge color is not transparent, paints a filled circle in the top right corner of the bounds
 * with the text centered in it. Both setters call invalidateSelf so the next draw shows the
 * change.
 */
package aero.panasonic.companion.view.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer toggle's icon with a small badge (for example "i" for news about the connecting
 * gate) at its top right corner.
 */
public class BadgeDrawableToolbar extends DrawerArrowDrawable {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String badgeText;

    public BadgeDrawableToolbar(Context context) {
        super(context);
        // Sizes are in dp scaled by this density. With density 2 the text is 18 px and the badge
        // radius in draw is 12 px.
        density = context.getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * density);
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidateSelf();
    }

    /**
     * The badge's color; transparent hides it.
     */
    public void setBackgroundColor(int color) {
        badgePaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (badgeText == null || badgePaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        Rect bounds = getBounds();
        float radius = 6 * density;
        float cx = bounds.right - radius;
        float cy = bounds.top + radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        // Adding half the text's height to the circle's center moves the baseline down so the
        // glyphs sit roughly centered vertically. The CENTER text alignment centers them
        // horizontally on cx.
        canvas.drawText(badgeText, cx, cy + textBounds.height() / 2f, textPaint);
    }
}
