package com.example;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card pager effect: the centred card is full size, its neighbours shrink (to 85 %) and fade the
 * further they are from the centre.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
