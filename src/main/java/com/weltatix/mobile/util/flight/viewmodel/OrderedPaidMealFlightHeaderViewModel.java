/*
 * Flight header row for the paid-meal section: it reports the PAID_MEAL_FLIGHT_HEADER view type
 * and, on an edit click, posts a PaidMealEditClickEvent with this header's option id to the app
 * bus.
 */
package com.weltatix.mobile.util.flight.viewmodel;

import android.view.View;

import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.PaidMealEditClickEvent;

public class OrderedPaidMealFlightHeaderViewModel extends OrderedFlightHeaderViewModel
{
    public OrderedPaidMealFlightHeaderViewModel()
    {
        super();
    }

    /**
     * Takes over every field of an existing header, sharing its Calendar.
     */
    public OrderedPaidMealFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel)
    {
        super(orderedFlightHeaderViewModel);
    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType()
    {
        return AncillaryViewModelType.PAID_MEAL_FLIGHT_HEADER;
    }

    @Override
    public void onClickEdit(View v)
    {
        String optionId = getOptionId();
        BusProvider.post(new PaidMealEditClickEvent(optionId));
    }

    /**
     * Returns the subclass type, so call it before the base setters in a chain.
     */
    public OrderedPaidMealFlightHeaderViewModel setEditable(boolean editable)
    {
        this.editable = editable;
        return this;
    }
}
