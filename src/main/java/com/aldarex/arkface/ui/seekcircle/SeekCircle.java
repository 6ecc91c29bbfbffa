/*
 * Extends ProgressCircle and adds setters that differ only in word order from the parent's
 * indicator size setters, which they call directly. The remaining overrides only pass through to
 * super. None of these setters redraws the view.
 */
package com.aldarex.arkface.ui.seekcircle;

import android.content.Context;
import android.util.AttributeSet;

public class SeekCircle extends ProgressCircle {
    public SeekCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SeekCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekCircle(Context context) {
        super(context);
    }

    @Override
    public void setIndicatorCornerRadius(int cornerRadius){
        super.setIndicatorCornerRadius(cornerRadius);
    }


    public void setActiveIndicatorHeight(float height) {
        super.setIndicatorActiveHeight(height);
    }

    public void setActiveIndicatorWidth(float width) {
        super.setIndicatorActiveWidth(width);
    }

    public void setInactiveIndicatorHeight(float height) {
        super.setIndicatorInactiveHeight(height);
    }

    public void setInactiveIndicatorWidth(float width) {
        super.setIndicatorInactiveWidth(width);
    }

    @Override
    public boolean updateProgress(int progress) {
        return super.updateProgress(progress);
    }

}
