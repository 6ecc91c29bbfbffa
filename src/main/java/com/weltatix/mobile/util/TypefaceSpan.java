/*
 * Swaps the paint's typeface for the covered text and turns on subpixel positioning, doing the
 * same when measuring and when drawing so that layout widths match the drawn glyphs.
 */
package com.weltatix.mobile.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.io.Serializable;

/**
 * Style that replaces the typeface of the text it is applied to.
 */
public class TypefaceSpan extends MetricAffectingSpan implements Serializable {

    /**
     * If this is null, Paint.setTypeface falls back to the default typeface.
     */
    private Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
        // OR-ing keeps any flags already set on the paint.
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
