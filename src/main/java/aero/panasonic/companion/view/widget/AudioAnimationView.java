/*
 * Animates three vertical bars whose heights bounce between bounds. start posts a frame runnable
 * that moves each height by its step, reverses the step at a bound, redraws, and posts itself
 * again every 120 ms while the running flag is set. stop clears the flag and drops any queued
 * frame, and detaching from the window calls stop.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "now playing" bars: three bars that bounce while started and stand still when stopped.
 */
public class AudioAnimationView extends View {

    private static final int BARS = 3;
    private static final long FRAME_MILLIS = 120;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each height is a fraction of the view's height. The bounce keeps it roughly between 0.2 and
     * 1.
     */
    private final float[] heights = {0.4f, 0.8f, 0.6f};
    private final float[] steps = {0.15f, -0.2f, 0.1f};
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < BARS; i++) {
                heights[i] += steps[i];
                // When a bar passes a bound, its step flips sign and the height moves back by
                // twice the new step. For example, 0.9 with step 0.2 reaches 1.1, the step becomes
                // -0.2, and the height becomes 0.7.
                if (heights[i] > 1f || heights[i] < 0.2f) {
                    steps[i] = -steps[i];
                    heights[i] += 2 * steps[i];
                }
            }
            invalidate();
            // The frame re-posts only while running is set, so clearing the flag ends the loop
            // even if a frame is already executing.
            if (running) {
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public AudioAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2196F3);
    }

    public void start() {
        // The guard keeps a second frame chain from being posted, which would advance the bars
        // twice as often.
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach keeps the runnable from being posted again to a view that is off
        // screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into five equal slots: the bars fill slots 0, 2 and 4, with gaps
        // between them. A 100 px view gives 20 px bars at left edges 0, 40 and 80.
        float barWidth = getWidth() / (BARS * 2f - 1f);
        for (int i = 0; i < BARS; i++) {
            float left = i * 2 * barWidth;
            // Bars grow up from the bottom edge, so a height of 0.8 in a 100 px view puts the top
            // at 20 px.
            float top = getHeight() * (1f - heights[i]);
            canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
        }
    }
}
