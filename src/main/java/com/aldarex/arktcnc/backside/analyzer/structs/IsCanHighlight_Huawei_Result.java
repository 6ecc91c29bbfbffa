/*
 * Holds a highlight outcome as a boxed flag plus a Rect; the constructor fills both public fields
 * and nothing checks the rect.
 */
package com.aldarex.arktcnc.backside.analyzer.structs;

import android.graphics.Rect;

public class IsCanHighlight_Huawei_Result {
    public IsCanHighlight_Huawei_Result(boolean isCanHighlight, Rect highlightBoundingBox)
    {
        IsCanHighlight = isCanHighlight;
        HighlightBoundingBox = highlightBoundingBox;

    }

    public Boolean IsCanHighlight;
    public Rect HighlightBoundingBox;
}
