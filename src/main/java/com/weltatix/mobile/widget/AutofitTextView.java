/*
 * Text view that shrinks its text size until the text fits the padded width and, when a line limit
 * is set, the line count, shrinking no further than 8 sp or the minTextSize attribute. The size in
 * effect when construction ends, or later set through setTextSize or setTextAppearance, is stored
 * as the largest size. Text changes, width changes and new sizes rerun refitText, which binary
 * searches between the two limits with a copied paint, so trial sizes never touch the view's own
 * paint, and applies the result through the superclass.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.weltatix.mobile.R;

/**
 * Text view that shrinks its text size, down to a minimum, until the text fits its width and
 * line count. The size given by XML, setTextSize or a text appearance is the largest one used.
 */
public class AutofitTextView extends TTextView {

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8f;
    private static final float PRECISION = 0.5f;

    private float minTextSize;
    private float maxTextSize;
    /**
     * False while the superclass constructor runs, which may already call the overridden
     * setTextSize or onTextChanged; refitText then returns before the limits are set.
     */
    private boolean initialized;
    /**
     * Set while refitText applies its own size, so that size is not stored as the new largest one
     * and nested calls do not start another fit.
     */
    private boolean fitting;

    public AutofitTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView);
            try {
                minTextSize = array.getDimension(R.styleable.AutofitTextView_minTextSize, minTextSize);
            } finally {
                array.recycle();
            }
        }
        maxTextSize = getTextSize();
        initialized = true;
        refitText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
            refitText();
        }
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        maxTextSize = getTextSize();
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes refit; a height change alone keeps the current size.
        if (w != oldw) {
            refitText();
        }
    }

    private void refitText() {
        if (!initialized || fitting) {
            return;
        }
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so nothing is fitted; onSizeChanged calls again
        // once a width is known.
        if (targetWidth <= 0) {
            return;
        }
        CharSequence text = getText();
        int maxLines = getMaxLines();
        TextPaint paint = new TextPaint(getPaint());

        float size = maxTextSize;
        if (text != null && text.length() > 0 && !fits(text, paint, size, targetWidth, maxLines)) {
            // Binary search between the minimum and the largest size for the biggest size that fits.
            float low = minTextSize;
            float high = maxTextSize;
            // With sizes 8 to 24 px: 16 fits, 20 does not, 18 fits, 19 does not, 18.5 fits, and
            // the gap of 0.5 ends the loop at 18.5. If not even the minimum fits, low stays at the
            // minimum.
            while (high - low > PRECISION) {
                float mid = (low + high) / 2f;
                if (fits(text, paint, mid, targetWidth, maxLines)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            size = low;
        }

        if (size != getTextSize()) {
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int maxLines) {
        paint.setTextSize(size);
        // A limit of one line is decided by a single measured width; a limit of 0 or below skips
        // the line-count check and only line widths are tested.
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }
}
