/*
 * Reports that a reservation option row was checked or unchecked, pairing the row's view model
 * with the new state. getOption reads the offer item through the view model, so a null viewModel
 * makes it throw NullPointerException.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionViewModel;

public class ReservationOptionSelectionEvent
{
    private ReservationOptionViewModel viewModel;
    private boolean checked;

    public ReservationOptionSelectionEvent(ReservationOptionViewModel viewModel, boolean checked)
    {
        this.viewModel = viewModel;
        this.checked = checked;
    }

    public ReservationOptionViewModel getViewModel()
    {
        return viewModel;
    }

    public THYReservationOptionOfferItem getOption()
    {
        return viewModel.getOption();
    }

    public boolean isChecked()
    {
        return checked;
    }
}
