/*
 * Shrinks text to two thirds of its size and raises its baseline so the small glyphs' top lines up
 * with the top of the surrounding text, optionally lowered by a fraction of the new ascent;
 * measuring and drawing apply the same change.
 */
package com.weltatix.mobile.util;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class TopAlignSuperscriptSpan extends SuperscriptSpan {
    private static final float FONT_SCALE = 1.5f;

    private float shiftPercentage = 0f;

    public TopAlignSuperscriptSpan() {
        super();
    }

    public TopAlignSuperscriptSpan(float shiftPercentage) {
        super();
        // Values outside the open range (0, 1) are ignored, so the shift fraction stays 0 and tops
        // align exactly.
        if (0 < shiftPercentage && shiftPercentage < 1) {
            this.shiftPercentage = shiftPercentage;
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        float previousAscent = tp.ascent();

        tp.setTextSize(tp.getTextSize() / FONT_SCALE);

        float newAscent = tp.getFontMetrics().ascent;
        float baselineShift = tp.baselineShift;
        // Ascents are negative, so the shift is (old - new) * (1 - fraction), pointing upward.
        // Example: old ascent -30 gives new -20; fraction 0 shifts by -10, and 0.5 shifts by -5.
        baselineShift += previousAscent - previousAscent * shiftPercentage - (newAscent - shiftPercentage * newAscent);

        tp.baselineShift = (int) baselineShift;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        updateDrawState(tp);
    }

}
