/*
 * FrameLayout that listens for window insets, stores the system-bar insets, and in draw() paints a
 * translucent black band over each inset edge on top of its children. Drawing is switched off
 * while all insets are zero and switched back on when any inset arrives, so the view's own draw
 * pass is skipped when there are no insets.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A frame that draws a scrim behind the system bars (status and navigation bar insets), so a
 * drawer laid out under them stays readable.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    /**
     * 0x44000000 is black with alpha 0x44, about a quarter opaque.
     */
    private final Drawable insetForeground = new ColorDrawable(0x44000000);
    private final Rect insets = new Rect();
    /**
     * Reused for each band, so draw() allocates nothing.
     */
    private final Rect tempRect = new Rect();
    private boolean hasInsets;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
        init();
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Until insets arrive there is nothing of its own to draw, so drawing starts switched off.
        setWillNotDraw(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, windowInsets) -> {
            androidx.core.graphics.Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            insets.set(bars.left, bars.top, bars.right, bars.bottom);
            // Any nonzero edge counts; a 24-pixel status bar alone sets hasInsets.
            hasInsets = insets.left != 0 || insets.top != 0 || insets.right != 0 || insets.bottom != 0;
            setWillNotDraw(!hasInsets);
            ViewCompat.postInvalidateOnAnimation(ScrimInsetsFrameLayout.this);
            // The insets are returned unconsumed, so children still receive them.
            return windowInsets;
        });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!hasInsets) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int saveCount = canvas.save();
        // Translating by the scroll offset keeps the bands on the view's visible edges when its
        // content is scrolled.
        canvas.translate(getScrollX(), getScrollY());
        // The top and bottom bands span the full width, and the side bands fill only the height
        // between them, so the corners are not painted twice.
        tempRect.set(0, 0, width, insets.top);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        tempRect.set(0, height - insets.bottom, width, height);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        tempRect.set(0, insets.top, insets.left, height - insets.bottom);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
