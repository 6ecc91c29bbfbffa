/*
 * Clips its children to a speech-bubble shape: a rounded rectangle under a triangular pointer
 * whose tip sits at a given screen x. Sizes come from layout attributes, with defaults in pixels.
 * Each drawChild call rebuilds the clip path from the view's current screen position, turning the
 * screen x stored by setAnchorX into a local coordinate.
 */
package aero.panasonic.companion.view.widget.flighttracker;

import aero.panasonic.companion.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

@SuppressWarnings("WeakerAccess")
public class FlightTrackerPopupMaskView extends FrameLayout {

    /**
     * Fallbacks used as raw pixel values when the attributes are absent; getDimension returns
     * pixels for attributes that are set.
     */
    private static final float DEFAULT_TRIANGLE_HEIGHT = 30f;
    private static final float DEFAULT_TRIANGLE_WIDTH = 60f;
    private static final float DEFAULT_CORNER_RADIUS = 10f;

    private final Paint maskPaint = new Paint();
    private final Path maskPath = new Path();
    private final RectF rect = new RectF(0, 0, 0, 0);

    private int anchorX;
    private float triangleHeight;
    private float triangleWidth;
    private float cornerRadius;
    private int[] location = new int[2];

    public FlightTrackerPopupMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlightTrackerPopupMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.pacm_FlightTrackerPopupMaskView, 0, 0);
        // The finally block recycles the TypedArray even if reading a dimension throws.
        try {
            triangleHeight = typedArray.getDimension(R.styleable.pacm_FlightTrackerPopupMaskView_triangleHeight, DEFAULT_TRIANGLE_HEIGHT);
            triangleWidth = typedArray.getDimension(R.styleable.pacm_FlightTrackerPopupMaskView_triangleWidth, DEFAULT_TRIANGLE_WIDTH);
            cornerRadius = typedArray.getDimension(R.styleable.pacm_FlightTrackerPopupMaskView_cornerRadius, DEFAULT_CORNER_RADIUS);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        getLocationOnScreen(location);
        // If this view starts at screen x 40 and anchorX is 300, the tip lands at local x 260.
        // With the 60-pixel default width, the base spans 230 to 290 at y equal to triangleHeight.
        final float xInLocalWindow = anchorX - location[0];
        final float startOfShaft = xInLocalWindow - triangleWidth / 2;

        maskPath.reset();

        // The rectangle starts at triangleHeight, so the band above it holds only the pointer.
        rect.set(0, triangleHeight, getMeasuredWidth(), getMeasuredHeight());
        maskPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        maskPath.moveTo(startOfShaft, triangleHeight);
        maskPath.lineTo(xInLocalWindow, 0);
        maskPath.lineTo(startOfShaft + triangleWidth, triangleHeight);
        maskPath.close();

        // Clipping before the child draws hides every child pixel outside the bubble and pointer.
        canvas.clipPath(maskPath);

        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Expects a screen x coordinate, which the next draw reads; the value stays 0 until set.
     */
    public void setAnchorX(int anchorX) {
        this.anchorX = anchorX;
    }
}
