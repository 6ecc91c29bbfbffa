package com.weltatix.mobile.util;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page change listener whose callbacks do nothing, so that users override only the
 * ones they need.
 */
public abstract class TPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
