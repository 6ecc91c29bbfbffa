/*
 * Pairs a passenger view model with a checked flag, like FlightCheckChange; the flag is stored in
 * checked and read through isChecked.
 */
package com.weltatix.mobile.ui.checkin.util.model;

import lib.mobile.core.ui.checkin.model.PassengerViewModel;

public class PassengerCheckChange {
    public PassengerViewModel viewModel;
    public boolean checked;

    public PassengerCheckChange(PassengerViewModel viewModel, boolean checked) {
        this.viewModel = viewModel;
        this.checked = checked;
    }

    public PassengerViewModel getViewModel() {
        return viewModel;
    }

    public boolean isChecked() {
        return checked;
    }
}
