/*
 * Drawable that animates itself. start() schedules run() through the drawable's callback every
 * FRAME_MILLIS; each run advances a frame counter and invalidates, and draw() turns the counter
 * into three bar heights. Scheduling only works while the drawable has a callback, that is, while
 * a view hosts it.
 */
package aero.panasonic.companion.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * An animated "now playing" icon: three bars whose heights follow a running wave while started.
 */
public class PlayingDrawable extends Drawable implements Animatable, Runnable {

    private static final long FRAME_MILLIS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    /**
     * Never reset, so stopping and starting again continues the wave where it left off.
     */
    private int frame;

    public PlayingDrawable(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The width is split into five slots: bars fill slots 0, 2 and 4, with gaps in slots 1 and
        // 3.
        float barWidth = bounds.width() / 5f;
        for (int i = 0; i < 3; i++) {
            // Each bar is three frames ahead of the one before it. At frame 0 the phases are 0,
            // 0.75 and 1.5, giving heights of 30%, about 78% and about 100% of the bounds.
            double phase = (frame + i * 3) / 4.0;
            // The 0.3 floor keeps every bar at least 30% tall, and the absolute value keeps the
            // sine from making a bar negative.
            float fraction = (float) (0.3 + 0.7 * Math.abs(Math.sin(phase)));
            float left = bounds.left + i * 2 * barWidth;
            canvas.drawRect(left, bounds.bottom - bounds.height() * fraction, left + barWidth, bounds.bottom, paint);
        }
    }

    @Override
    public void start() {
        // Prevents a second runnable from being queued, which would double the frame rate.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        frame++;
        invalidateSelf();
        // Checking running again means a stop() that has already run ends the loop after this
        // frame.
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
