/*
 * Pairs a flight view model with a checked flag; both fields are public and can also be read
 * through the getters.
 */
package com.weltatix.mobile.ui.checkin.util.model;

import lib.mobile.core.ui.checkin.model.FlightViewModel;

public class FlightCheckChange {
    public FlightViewModel viewModel;
    public boolean isChecked;

    public FlightCheckChange(FlightViewModel viewModel, boolean isChecked) {
        this.viewModel = viewModel;
        this.isChecked = isChecked;
    }

    public FlightViewModel getViewModel() {
        return viewModel;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
