/*
 * Builds one port-selection fragment per multi-city flight item, passing the item and its index.
 * setItems swaps the list, and a notifyDataSetChanged call is then needed. Because getItemPosition
 * returns POSITION_NONE, that call makes the pager recreate every page instead of keeping
 * fragments bound to the old items.
 */
package com.weltatix.mobile.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltatix.mobile.ui.booking.multicity.FRMultiCityPortSelection;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;

import java.util.ArrayList;

public class BookingMultiCityPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<FlightItem> items;

    public BookingMultiCityPagerAdapter(FragmentManager fm, ArrayList<FlightItem> items) {
        super(fm);

        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return items == null ? 0 : items.size();
    }


    public void setItems(ArrayList<FlightItem> items) {
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return FRMultiCityPortSelection.newInstance(items.get(position), position);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
