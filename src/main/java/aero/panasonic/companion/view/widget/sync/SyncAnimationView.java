/*
 * Draws a two-part sync icon, a top and a bottom arrow, each in gray with a primary-colored slice
 * of the same arrow drawn over it. A runnable posted on a Handler every 35 ms moves the edges of
 * the slice rectangles by 10 pixels and invalidates, and onDraw paints from those rectangles.
 * Attaching to a window restarts the ticks and detaching removes them.
 */
package aero.panasonic.companion.view.widget.sync;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class SyncAnimationView extends View {

    /**
     * Gray and colored renderings of the same vector; only the part of the colored one inside
     * topRect is drawn.
     */
    private Bitmap topBitmap;
    private Bitmap topLoadingBitmap;
    private Paint paint;
    /**
     * Serves as both source and destination for the top slice, since the top bitmaps are drawn at
     * the origin; only left and right move.
     */
    private Rect topRect;
    private Bitmap bottomBitmap;
    private Bitmap bottomLoadingBitmap;
    /**
     * bottomDstRect keeps the same left and right but is shifted down by the top bitmap's height,
     * where onDraw places the bottom arrow.
     */
    private Rect bottomSrcRect;
    private Rect bottomDstRect;

    /**
     * With a 100-pixel top arrow, the top slice fills after 10 ticks, about 350 ms.
     */
    private static final int ANIM_INTERVAL = 35;
    private static final int ANIM_DISTANCE = 10;

    /**
     * Bound to the looper of the thread that builds the view, so every tick runs there.
     */
    private final Handler handler = new Handler();
    private Runnable animationRunnable;

    public SyncAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        topBitmap = VectorDrawableUtils.createVectorDrawableBitmap(getContext(), R.drawable.pacm_syncing_top, R.color.pacm_black_26);
        topLoadingBitmap = VectorDrawableUtils.createVectorDrawableBitmap(getContext(), R.drawable.pacm_syncing_top, R.color.pacm_primary);
        bottomBitmap = VectorDrawableUtils.createVectorDrawableBitmap(getContext(), R.drawable.pacm_syncing_bottom, R.color.pacm_black_26);
        bottomLoadingBitmap = VectorDrawableUtils.createVectorDrawableBitmap(getContext(), R.drawable.pacm_syncing_bottom, R.color.pacm_primary);
        paint = new Paint();

        // The slices start at zero width: the top one at the left edge and the bottom ones at the
        // right edge, so the bottom sweep grows leftward.
        topRect = new Rect(0, 0, 0, topBitmap.getHeight());
        bottomSrcRect = new Rect(bottomBitmap.getWidth(), 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
        bottomDstRect = new Rect(bottomBitmap.getWidth(), topBitmap.getHeight(), bottomBitmap.getWidth(), topBitmap.getHeight() + bottomBitmap.getHeight());
        startAnimation();
    }

    // Sweeps the highlight across the top arrow left to right, then across the bottom arrow right to left, and repeats.
    private void startAnimation() {
        animationRunnable = new Runnable() {
            public void run() {
                // Phase one widens the top slice to the right, clamped to the bitmap width.
                if (topRect.right < topBitmap.getWidth()) {
                    topRect.right += ANIM_DISTANCE;
                }

                if (topRect.right > topBitmap.getWidth()) {
                    topRect.right = topBitmap.getWidth();
                }

                // Once the top slice is full, its left edge follows, shrinking it from the left.
                if (topRect.right == topBitmap.getWidth()) {
                    topRect.left += ANIM_DISTANCE;
                }

                // When the top left edge reaches half the width, the bottom slice starts growing
                // leftward. For example, with a 100-pixel arrow this happens 5 ticks after the top
                // slice fills.
                if (topRect.left >= topBitmap.getWidth() / 2) {
                    bottomSrcRect.left -= ANIM_DISTANCE;
                    bottomDstRect.left -= ANIM_DISTANCE;
                }

                if (bottomSrcRect.left < 0) {
                    bottomSrcRect.left = 0;
                    bottomDstRect.left = 0;
                }

                // Once the bottom left edge reaches 0, its right edge moves left too, erasing the
                // bottom slice.
                if (bottomSrcRect.left == 0) {
                    bottomSrcRect.right -= ANIM_DISTANCE;
                    bottomDstRect.right -= ANIM_DISTANCE;
                }

                if (bottomSrcRect.right < 0) {
                    bottomSrcRect.right = 0;
                    bottomDstRect.right = 0;
                }

                // Halfway through that erasing, the top slice is reset to zero width, so the next
                // top sweep overlaps the end of the bottom one.
                if (bottomSrcRect.right <= bottomBitmap.getWidth() / 2) {
                    if (topRect.right >= topBitmap.getWidth()) {
                        topRect.left = 0;
                        topRect.right = 0;
                    }
                }

                // When both bottom edges are at 0, the bottom sweep is done and collapses back to
                // the right edge.
                if (bottomSrcRect.right == 0 && bottomSrcRect.left == 0) {
                    bottomSrcRect.left = bottomBitmap.getWidth();
                    bottomSrcRect.right = bottomBitmap.getWidth();
                    bottomDstRect.left = bottomBitmap.getWidth();
                    bottomDstRect.right = bottomBitmap.getWidth();
                }

                invalidate();

                // Reposts itself, so the loop continues until the callback is removed.
                handler.postDelayed(this, ANIM_INTERVAL);
            }
        };
        handler.postDelayed(animationRunnable, ANIM_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops the tick posted in init, or one from an earlier attach, from
        // running alongside the new one.
        handler.removeCallbacks(animationRunnable);
        handler.postDelayed(animationRunnable, ANIM_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animationRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        canvas.drawBitmap(topLoadingBitmap, topRect, topRect, paint);
        canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), paint);
        canvas.drawBitmap(bottomLoadingBitmap, bottomSrcRect, bottomDstRect, paint);
    }
}
