/*
 * Plain holder pairing a highlight yes/no answer with the rectangle to highlight, both filled by
 * the constructor.
 */
package com.aldarex.arktcnc.frontside.analyzer.structs;

import android.graphics.Rect;

public class IsCanHighlight_Google_Result {
  public Boolean IsCanHighlight;
  public Rect HighlightBoundingBox;

  public IsCanHighlight_Google_Result(boolean IsCanHighlight, Rect HighlightBoundingBox) {
    this.IsCanHighlight = IsCanHighlight;
    this.HighlightBoundingBox = HighlightBoundingBox;
  }

}
