/*
 * Pages through exactly three baggage tracking fragments, each built from the same tracking
 * response plus its own index, 0 to 2. The page count stays 3 whatever the response contains, and
 * the state adapter recreates fragments as pages are needed.
 */
package com.weltatix.mobile.adapter.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltatix.mobile.network.responses.GetBaggageTrackingResponse;
import com.weltatix.mobile.ui.help.FRBaggageTrackingViewpagerItem;

public class BaggageTrackingPagerAdapter extends FragmentStatePagerAdapter {
    private GetBaggageTrackingResponse trackingResponse;

    public BaggageTrackingPagerAdapter(FragmentManager fm, GetBaggageTrackingResponse trackingResponse) {
        super(fm);
        this.trackingResponse = trackingResponse;
    }

    @Override
    public FRBaggageTrackingViewpagerItem getItem(int position) {
        return FRBaggageTrackingViewpagerItem.newInstance(trackingResponse, position);
    }

    @Override
    public int getCount() {
        return 3;
    }

}
