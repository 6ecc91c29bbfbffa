/*
 * Carries a highlight decision and its bounding rectangle; the constructor boxes the primitive
 * flag, so IsCanHighlight starts non-null.
 */
package com.aldarex.arktcnc.frontside.analyzer.structs;

import android.graphics.Rect;

public class IsCanHighlight_Huawei_Result {
  public Boolean IsCanHighlight;
  public Rect HighlightBoundingBox;

  public IsCanHighlight_Huawei_Result(boolean IsCanHighlight, Rect HighlightBoundingBox) {
    this.IsCanHighlight = IsCanHighlight;
    this.HighlightBoundingBox = HighlightBoundingBox;
  }

}
