/*
 * Flight header row for the Speq section: it reports the PASSENGER_SPEQ_HEADER view type, but an
 * edit click posts the same BaggageEditClickEvent as the baggage header, carrying this header's
 * option id.
 */
package com.weltatix.mobile.util.flight.viewmodel;

import android.view.View;

import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent;

public class OrderedSpeqFlightHeaderViewModel extends OrderedFlightHeaderViewModel
{
    public OrderedSpeqFlightHeaderViewModel()
    {
        super();
    }

    /**
     * Takes over every field of an existing header, sharing its Calendar.
     */
    public OrderedSpeqFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel)
    {
        super(orderedFlightHeaderViewModel);
    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType()
    {
        return AncillaryViewModelType.PASSENGER_SPEQ_HEADER;
    }

    @Override
    public void onClickEdit(View v)
    {
        BusProvider.post(new BaggageEditClickEvent(getOptionId()));
    }

    /**
     * Returns the subclass type, so call it before the base setters in a chain.
     */
    public OrderedSpeqFlightHeaderViewModel setEditable(boolean editable)
    {
        this.editable = editable;

        return this;
    }
}
