/*
 * Supplies one flight detail page per segment, with two flags derived from neighbouring segments.
 * The constructor and setData both rebuild two index lists: pairs that change between SAW and IST,
 * and pairs that change airport at all. getItem looks up the page position in both lists and
 * passes the results to the fragment factory. Replacing data through setData keeps the lists in
 * step; mutating the list from outside does not rebuild them.
 */
package com.weltatix.mobile.adapter.pager;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltatix.mobile.ui.common.FRFlightDetailFlightPagerItem;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;

import java.util.ArrayList;
import java.util.Collections;

public class CheckInFlightDetailPagerAdapter  extends FragmentStatePagerAdapter {

    private ArrayList<? extends FlightDetailSegment> mData;
    private ArrayList<Integer> istToSawIndexes;
    private ArrayList<Integer> flightIndexes;

    public CheckInFlightDetailPagerAdapter(FragmentManager fm, ArrayList<? extends FlightDetailSegment> data) {
        super(fm);
        this.mData = data;

        // Both index lists are built from the data given here, and again in setData.
        checkIfISTtoSAW();
        checkAirportTransferStatus();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public FRFlightDetailFlightPagerItem getItem(int position) {
        boolean isIstToSaw = false;
        boolean isFlight = false;
        if (istToSawIndexes != null) {
            isIstToSaw = istToSawIndexes.contains(position);
        }
        if (flightIndexes != null) {
            isFlight = flightIndexes.contains(position);
        }
        return FRFlightDetailFlightPagerItem.Companion.newInstance(getDataItem(position), isIstToSaw, isFlight);
    }

    public void checkIfISTtoSAW() {
        istToSawIndexes = new ArrayList<>();

        // The loop stops one short of the end so index + 1 stays valid; with zero or one segment
        // it never runs and no index is marked.
        for (int index = 0; index < mData.size() - 1; index++) {
            // Arrival and next departure are first compared by airport; only when they differ are
            // the codes checked. For example, if segment 0 arrives at SAW and segment 1 departs
            // from IST, indexes 0 and 1 are added.
            if (!TextUtils.equals(mData.get(index).getArrivalAirport(), mData.get(index + 1).getDepartureAirport())) {
                if ((TextUtils.equals(mData.get(index).getArrivalAirportCode(), "SAW") && TextUtils.equals(mData.get(index + 1).getDepartureAirportCode(), "IST"))
                        || (TextUtils.equals(mData.get(index).getArrivalAirportCode(), "IST") && TextUtils.equals(mData.get(index + 1).getDepartureAirportCode(), "SAW"))) {
                    istToSawIndexes.add(index);
                    istToSawIndexes.add(index + 1);
                }
            }
        }
    }

    public void checkAirportTransferStatus() {
        flightIndexes = new ArrayList<>();

        for (int index = 0; index < mData.size() - 1; index++) {
            // Any change of airport between consecutive segments marks both segments. A middle
            // segment in two such gaps is added twice, which contains() tolerates.
            if (!TextUtils.equals(mData.get(index).getArrivalAirport(), mData.get(index + 1).getDepartureAirport())) {
                Collections.addAll(flightIndexes, new Integer[]{index, index + 1});
            }
        }
    }

    public FlightDetailSegment getDataItem(int index) {
        return mData.get(index);
    }

    /**
     * Replaces the data and rebuilds the index lists.
     */
    public void setData (ArrayList<FlightDetailSegment> data) {
        mData = data;
        checkIfISTtoSAW();
        checkAirportTransferStatus();
    }
}
