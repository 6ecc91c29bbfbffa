/*
 * Pages flight statuses through a FragmentStatePagerAdapter, one FRDetailViewpagerItem fragment
 * per entry in mData. getItem builds a fragment and fills it through its newInstance with the
 * status at that position. setData only swaps the list reference; the pager picks up the new count
 * after notifyDataSetChanged.
 */
package com.weltatix.mobile.adapter.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltatix.mobile.network.responses.model.THYFlightStatus;
import com.weltatix.mobile.ui.flightstatus.FRDetailViewpagerItem;

import java.util.ArrayList;

public class FlightDetailPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<THYFlightStatus> mData;

    public FlightDetailPagerAdapter(FragmentManager parentFM, ArrayList<THYFlightStatus> data) {
        super(parentFM);
        mData = data;
    }

    @Override
    public int getCount() {
        // mData must be non-null; there is no empty fallback.
        return mData.size();
    }

    @Override
    public FRDetailViewpagerItem getItem(int position) {
        FRDetailViewpagerItem frDetailViewpagerItem = new FRDetailViewpagerItem();
        return frDetailViewpagerItem.newInstance(mData.get(position));
    }


    public THYFlightStatus getDataItem(int position) {
        return mData.get(position);
    }

    public void setData(ArrayList<THYFlightStatus> data){
        mData = data;
    }
}
