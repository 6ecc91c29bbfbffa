/*
 * Pairs one passenger view model with the seat number shown for it; the passenger is fixed at
 * construction, and the seat number stays null until setSeatNumber is called.
 */
package com.weltatix.mobile.ui.checkin.viewmodel;

import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;

public class SeatPassengerViewModel<T extends BasePassengerViewModel> {
    private T passengerViewModel;
    private String seatNumber;

    public SeatPassengerViewModel(T passengerViewModel) {
        this.passengerViewModel = passengerViewModel;
    }

    public T getPassengerViewModel() {
        return passengerViewModel;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    /**
     * Returns this, typed without the generic parameter, for chaining after the constructor.
     */
    public SeatPassengerViewModel setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;

        return this;
    }
}
