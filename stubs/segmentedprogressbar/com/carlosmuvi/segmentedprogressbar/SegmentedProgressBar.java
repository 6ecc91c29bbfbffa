/*
 * Stand-in for com.carlosmuvi:segmentedprogressbar (SegmentedProgressBar, JitPack only, not
 * served). A View that draws a row of segments and fills the completed ones. Layout attributes
 * read: app:total_segments, app:segment_gap_width (px), app:filled_segment_color and
 * app:container_color (colour references or literal colours).
 */
package com.carlosmuvi.segmentedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Draws segmentCount equal rectangles across the view's width, separated by gapWidth pixels, and
 * paints the first completedSegments in the filled colour. setCompletedSegments clamps its value
 * to 0..segmentCount and then redraws. For example, a width of 100 with three segments and a gap
 * of 5 gives segments 30 wide.
 */
public class SegmentedProgressBar extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint containerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int segmentCount = 1;
    private int gapWidth;
    private int completedSegments;

    public SegmentedProgressBar(Context context) {
        this(context, null);
    }

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int filledColor = Color.DKGRAY;
        int containerColor = Color.LTGRAY;
        if (attrs != null) {
            segmentCount = Math.max(1, attrs.getAttributeIntValue(APP_NS, "total_segments", 1));
            gapWidth = attrs.getAttributeIntValue(APP_NS, "segment_gap_width", 0);
            filledColor = readColor(context, attrs, "filled_segment_color", filledColor);
            containerColor = readColor(context, attrs, "container_color", containerColor);
        }
        filledPaint.setColor(filledColor);
        containerPaint.setColor(containerColor);
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int fallback) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return ContextCompat.getColor(context, resId);
        }
        return attrs.getAttributeIntValue(APP_NS, name, fallback);
    }

    public void setCompletedSegments(int completedSegments) {
        this.completedSegments = Math.max(0, Math.min(segmentCount, completedSegments));
        invalidate();
    }

    public void incrementCompletedSegments() {
        setCompletedSegments(completedSegments + 1);
    }

    public void reset() {
        setCompletedSegments(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float segmentWidth = (getWidth() - gapWidth * (segmentCount - 1f)) / segmentCount;
        for (int i = 0; i < segmentCount; i++) {
            float left = i * (segmentWidth + gapWidth);
            canvas.drawRect(left, 0, left + segmentWidth, getHeight(), i < completedSegments ? filledPaint : containerPaint);
        }
    }
}
