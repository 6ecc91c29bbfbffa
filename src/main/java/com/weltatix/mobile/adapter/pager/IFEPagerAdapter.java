/*
 * Feeds a ViewPager2 with two fixed pages: the install-app fragment at position 0 and the
 * connect-wifi fragment at every other position.
 */
package com.weltatix.mobile.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.weltatix.mobile.ui.ife.FRConnectWifi;
import com.weltatix.mobile.ui.ife.FRInstallApp;

public class IFEPagerAdapter extends FragmentStateAdapter {

    /**
     * Fixes the page count, so createFragment is only asked for 0 and 1.
     */
    private static final int ITEM_SIZE = 2;

    public IFEPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return FRInstallApp.newInstance();
        } else {
            return FRConnectWifi.newInstance();
        }

    }

    @Override
    public int getItemCount() {
        return ITEM_SIZE;
    }
}
