/*
 * Inflates a layout with two arrow images and gives both a gray vector drawable. It also runs a
 * Handler loop that advances a horizontal offset and invalidates the layout. The loop starts in
 * init and again on each attach, and detaching clears it.
 */
package aero.panasonic.companion.view.widget.sync;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SyncingLayout extends LinearLayout {

    /**
     * Offset in pixels that the loop steps; it wraps to -size after passing the measured width.
     */
    private int currentX = 0;
    private int size = 100;
    private final Handler handler = new Handler();

    public SyncingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pacm_syncing_layout, this);
        ImageView topArrow = findViewById(R.id.topArrow);
        ImageView bottomArrow = findViewById(R.id.bottomArrow);
        topArrow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_syncing_top, R.color.pacm_black_26));

        Drawable bottomDrawable = VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_syncing_bottom, R.color.pacm_black_26);
        // Bounds are a size-by-size square, 100 pixels by default.
        bottomDrawable.setBounds(0, 0, size, size);
        bottomArrow.setImageDrawable(bottomDrawable);

        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
        startAnimation();
    }

    private void startAnimation() {
        // Clearing pending callbacks first keeps the start from init and the one from
        // onAttachedToWindow from running as two loops.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            public void run() {
                // Steps 20 pixels every 100 ms. For example, with a 300-pixel width it goes 0, 20,
                // …, 300; then 320 exceeds the width and it restarts at -100.
                currentX += 20;
                if (currentX > getMeasuredWidth()) {
                    currentX = -size;
                }
                invalidate();

                handler.postDelayed(this, 100);
            }
        }, 40);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null removes every callback and message on this handler, which stops the loop.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

}
