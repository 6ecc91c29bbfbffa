/*
 * Text that shrinks to fit: the size the text had after construction, or the size last set through
 * setTextSize, is the upper bound. Whenever the text or view size changes, refitText steps down
 * from that bound in half-pixel steps until the widest line fits between the compound paddings,
 * stopping at 8sp. While refitText applies a size, the fitting flag is set, so that size is not
 * taken as the new upper bound.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * TCheckBox whose text shrinks, down to a minimum, until its longest line fits beside the box.
 */
public class TCheckBoxWithAutoFitText extends TCheckBox {

    private static final float MIN_TEXT_SIZE_SP = 8f;
    private static final float STEP_PX = 0.5f;

    private float maxTextSize;
    /**
     * False while the superclass constructor runs, which can already set the text; until init sets
     * it, refitText does nothing.
     */
    private boolean initialized;
    private boolean fitting;

    public TCheckBoxWithAutoFitText(Context context) {
        super(context);
        init();
    }

    public TCheckBoxWithAutoFitText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TCheckBoxWithAutoFitText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        initialized = true;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A size set from outside becomes the new maximum, and the text is fitted again at once.
        if (initialized && !fitting) {
            maxTextSize = getTextSize();
            refitText();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refitText();
    }

    private void refitText() {
        if (!initialized || fitting) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        // Before the first layout the width is 0, so there is nothing to fit yet; empty text needs
        // no fitting.
        if (width <= 0 || text == null || text.length() == 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Each step is 0.5px, so shrinking from 30px to 27px takes six more measurements of the
        // widest line.
        while (size > minSize && widestLine(text, paint) > width) {
            size -= STEP_PX;
            paint.setTextSize(size);
        }
        // The last step can fall below the minimum: with minSize 16.8px and size 17.0px, one step
        // gives 16.5px, and this is clamped back to 16.8px.
        if (size != getTextSize()) {
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
            fitting = false;
        }
    }

    private static float widestLine(CharSequence text, TextPaint paint) {
        float widest = 0f;
        int start = 0;
        // Index length counts as a line end, so the last line is measured; start skips each
        // newline, so "ab\ncd" measures "ab" and "cd".
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == '\n') {
                widest = Math.max(widest, paint.measureText(text, start, i));
                start = i + 1;
            }
        }
        return widest;
    }
}
