/*
 * Flight header row for the baggage section: it reports the BAGGAGE_FLIGHT_HEADER view type and,
 * on an edit click, posts a BaggageEditClickEvent carrying this header's option id to the app bus.
 */
package com.weltatix.mobile.util.flight.viewmodel;

import android.view.View;

import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent;

public class OrderedBaggageFlightHeaderViewModel extends OrderedFlightHeaderViewModel
{
    public OrderedBaggageFlightHeaderViewModel()
    {
        super();
    }

    /**
     * Copies the fields of an existing header, so a plain header can be turned into a baggage one.
     */
    public OrderedBaggageFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel)
    {
        super(orderedFlightHeaderViewModel);
    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType()
    {
        return AncillaryViewModelType.BAGGAGE_FLIGHT_HEADER;
    }

    @Override
    public void onClickEdit(View v)
    {
        BusProvider.post(new BaggageEditClickEvent(getOptionId()));
    }

    /**
     * Returns the subclass type, so in a chain call it before the base setters, which return
     * OrderedFlightHeaderViewModel and have no setEditable.
     */
    public OrderedBaggageFlightHeaderViewModel setEditable(boolean editable)
    {
        this.editable = editable;

        return this;
    }
}
