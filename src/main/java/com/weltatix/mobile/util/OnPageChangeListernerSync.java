package com.weltatix.mobile.util;

import androidx.viewpager.widget.ViewPager;

/**
 * Class that listens to paging actions and synchronizes the master viewpager with slave viewpager at transaction end
 */
public class OnPageChangeListernerSync implements ViewPager.OnPageChangeListener {
    private int scrollStateIdle = 0;
    private ViewPager master;
    private ViewPager slave;

    public OnPageChangeListernerSync(ViewPager master, ViewPager slave) {
        this.master = master;
        this.slave = slave;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        scrollStateIdle = state;

        // 0 is ViewPager.SCROLL_STATE_IDLE. Dragging and settling changes are ignored, so the
        // slave follows, smooth-scrolled, only after the master has come to rest.
        if (state == 0)//at end of the transaction scroll to the current tab
            slave.setCurrentItem(master.getCurrentItem(),true);
    }
}
