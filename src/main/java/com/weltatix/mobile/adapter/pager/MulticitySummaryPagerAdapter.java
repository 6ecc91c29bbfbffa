/*
 * Gives a ViewPager one FRSummaryMultiCityTopSection fragment per entry in an untyped item list. A
 * FlightItem entry gets a flight fragment, and any other entry is cast to
 * THYOriginDestinationOption. The short constructor leaves the stopover fields null, and getItem
 * uses a non-null numberOfDaysStopOver as the switch into stopover mode. In that mode, the flight
 * fragment also receives the stopover days, whether that leg has a selected stopover, and the
 * departure and return information.
 */
package com.weltatix.mobile.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCityTopSection;
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;

import java.util.ArrayList;
import java.util.Set;

public class MulticitySummaryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Mixed content: FlightItem entries and THYOriginDestinationOption entries, told apart by
     * instanceof in getItem.
     */
    private ArrayList<?> items;
    private Set<StopOverAdapterViewModel> stopOverAdapterViewModels;
    private THYOriginDestinationInformation departureInformation;
    private THYOriginDestinationInformation returnInformation;
    private String numberOfDaysStopOver;


    public MulticitySummaryPagerAdapter(FragmentManager fm, ArrayList<?> items) {
        super(fm);
        this.items = items;
    }

    public MulticitySummaryPagerAdapter(FragmentManager fm, ArrayList<?> items,
                                        String numberOfDaysStopOver, Set<StopOverAdapterViewModel> stopOverAdapterViewModels,
                                        THYOriginDestinationInformation departureInformation,
                                        THYOriginDestinationInformation returnInformation) {
        super(fm);
        this.items = items;
        this.stopOverAdapterViewModels = stopOverAdapterViewModels;
        this.numberOfDaysStopOver = numberOfDaysStopOver;
        this.departureInformation = departureInformation;
        this.returnInformation = returnInformation;
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // True when any stopover model has this position and is selected, e.g. position 1 with a
        // model {position 1, selected} gives true. When numberOfDaysStopOver is set,
        // stopOverAdapterViewModels is iterated without a null check, so it must be non-null.
        boolean stopOverSelected = false;
        if (numberOfDaysStopOver != null) {
            for (StopOverAdapterViewModel model :
                    stopOverAdapterViewModels) {
                if (model.getPosition() == position && model.getSelected()) {
                    stopOverSelected = true;
                }
            }
        }

        // A FlightItem gets the full stopover factory only when numberOfDaysStopOver is set, and
        // the plain one otherwise; non-FlightItem entries use the option factory.
        if (items.get(position) instanceof FlightItem)
            if (numberOfDaysStopOver != null)
                return FRSummaryMultiCityTopSection
                        .newInstance((FlightItem) items.get(position), numberOfDaysStopOver, stopOverSelected, departureInformation, returnInformation);
            else
                return FRSummaryMultiCityTopSection.newInstance((FlightItem) items.get(position));
        else
            return FRSummaryMultiCityTopSection.newInstance((THYOriginDestinationOption) items.get(position));

    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
