/*
 * Overlay that, for an amount from 0 to 1, draws a blurred snapshot of the sibling views beneath
 * it and a black dim on top, both scaled by that amount. The snapshot is taken in setBlurAndDim on
 * the first nonzero amount, at one-eighth size, and then blurred. Later amounts only change alpha
 * and redraw. An amount of zero drops the snapshot and hides the view, so the next opening
 * captures fresh content.
 */
package com.weltatix.mobile.widget.leftmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.weltatix.mobile.widget.blurengine.FastBlur;

/**
 * Layer over the screen content while the side menu opens: it shows the content blurred and
 * dimmed, stronger as the menu comes out (setBlurAndDim with 0..1).
 */
public class BlurAndDimView extends View {

    /**
     * Each side shrinks by 8, so the bitmap has 64 times fewer pixels to blur; it is stretched
     * back to full size when drawn.
     */
    private static final float DOWN_SCALE = 8f;
    private static final int BLUR_RADIUS = 4;
    /**
     * Dim alpha at full amount, out of 255.
     */
    private static final int MAX_DIM_ALPHA = 0x66;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect destination = new Rect();
    private Bitmap blurredContent;
    private float amount;

    public BlurAndDimView(Context context) {
        super(context);
    }

    public BlurAndDimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurAndDimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0 hides the layer (and drops the picture); above 0 the layer shows, a picture of the content
     * being taken when there is none yet.
     */
    public void setBlurAndDim(float amount) {
        // Clamps the input, so 1.3 becomes 1 and -0.2 becomes 0.
        this.amount = Math.max(0f, Math.min(1f, amount));
        if (this.amount == 0f) {
            blurredContent = null;
            setVisibility(GONE);
            return;
        }
        if (blurredContent == null) {
            // captureContent returns null when the parent is not a ViewGroup or has no size yet.
            // In that case only the dim is drawn, and capture is tried again on the next call
            // because the field is still null.
            blurredContent = captureContent();
        }
        setVisibility(VISIBLE);
        invalidate();
    }

    private Bitmap captureContent() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        // Each side is at least one pixel; a 1080x1920 parent gives 135x240.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width / DOWN_SCALE)),
                Math.max(1, (int) (height / DOWN_SCALE)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scaled canvas lets children draw in full-size coordinates into the small bitmap.
        canvas.scale(1 / DOWN_SCALE, 1 / DOWN_SCALE);
        // The siblings below this view make up the content; this view itself is left out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == this) {
                // Stopping at this view keeps only the children earlier in drawing order, the ones
                // beneath it.
                break;
            }
            if (child.getVisibility() == VISIBLE) {
                canvas.save();
                // child.draw paints in the child's own coordinates, so the canvas is moved to the
                // child's position in the parent first.
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        }
        Bitmap blurred = FastBlur.blur(bitmap, BLUR_RADIUS);
        bitmap.recycle();
        return blurred;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (amount == 0f) {
            return;
        }
        if (blurredContent != null) {
            // The picture fades in with the amount; 0.5 gives alpha 127.
            bitmapPaint.setAlpha((int) (255 * amount));
            // The parent's bounds expressed in this view's coordinates, so the picture lines up
            // with the real content even when this view is offset inside the parent.
            destination.set(-getLeft(), -getTop(), -getLeft() + ((View) getParent()).getWidth(),
                    -getTop() + ((View) getParent()).getHeight());
            canvas.drawBitmap(blurredContent, null, destination, bitmapPaint);
        }
        // The dim goes over the picture; an amount of 0.5 gives alpha 51.
        canvas.drawColor(Color.argb((int) (MAX_DIM_ALPHA * amount), 0, 0, 0));
    }
}
