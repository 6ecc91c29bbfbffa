/*
 * Pairs a seat view model of any SeatViewModel subtype with an int position, so a receiver gets
 * the typed model back without casting.
 */
package com.weltatix.mobile.ui.checkin.util.model;

import lib.mobile.core.ui.seat.selection.model.SeatViewModel;

public class SeatPassengerSelectionEvent<T extends SeatViewModel> {
    public T viewModel;
    public int position;

    public SeatPassengerSelectionEvent(T viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public T getViewModel() {
        return viewModel;
    }
}
