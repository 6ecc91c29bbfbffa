/*
 * Outcome of the Huawei check: true comes with a box around the MRZ lines and any header line,
 * false with a null box.
 */
package com.aldarex.arkpassport.frontside.analyzer;

import android.graphics.Rect;

public class IsCanHighlight_Huawei_Result {
    public Boolean IsCanHighlight;
    public Rect HighlightBoundingBox;

    public IsCanHighlight_Huawei_Result(boolean isCanHighlight, Rect highlightBoundingBox) {
        IsCanHighlight = isCanHighlight;
        HighlightBoundingBox = highlightBoundingBox;
    }
}
