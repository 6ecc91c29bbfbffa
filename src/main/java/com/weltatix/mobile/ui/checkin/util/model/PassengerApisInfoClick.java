/*
 * Holds the passenger view model whose APIS info was clicked, readable from the public field or
 * the getter.
 */
package com.weltatix.mobile.ui.checkin.util.model;

import lib.mobile.core.ui.checkin.model.PassengerViewModel;

public class PassengerApisInfoClick {

    public PassengerViewModel viewModel;

    public PassengerApisInfoClick(PassengerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public PassengerViewModel getViewModel() {
        return viewModel;
    }
}
