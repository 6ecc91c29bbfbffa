/*
 * Groups the four parts of a seat sale screen (the flight header, the passenger seat row, the
 * payment detail and the thank-you data) into one Serializable holder. It has plain getters and
 * setters and no logic of its own.
 */
package com.weltatix.mobile.ui.seat.viewmodel;

import java.io.Serializable;

public class SeatSellViewModel implements Serializable {

    /**
     * Each field stays null until its setter is called, so readers must handle a missing part.
     */
    private FlightHeaderViewModel flightHeaderViewModel;
    private PassengerSeatSelectionViewModel passengerSeatSelectionViewModel;
    private PaymentDetailViewModel paymentDetailViewModel;
    private ThankYouViewModel thankYouViewModel;

    public FlightHeaderViewModel getFlightHeaderViewModel() {
        return flightHeaderViewModel;
    }

    public void setFlightHeaderViewModel(FlightHeaderViewModel flightHeaderViewModel) {
        this.flightHeaderViewModel = flightHeaderViewModel;
    }

    public PassengerSeatSelectionViewModel getPassengerSeatSelectionViewModel() {
        return passengerSeatSelectionViewModel;
    }

    public void setPassengerSeatSelectionViewModel(PassengerSeatSelectionViewModel passengerSeatSelectionViewModel) {
        this.passengerSeatSelectionViewModel = passengerSeatSelectionViewModel;
    }

    public PaymentDetailViewModel getPaymentDetailViewModel() {
        return paymentDetailViewModel;
    }

    public void setPaymentDetailViewModel(PaymentDetailViewModel paymentDetailViewModel) {
        this.paymentDetailViewModel = paymentDetailViewModel;
    }

    public ThankYouViewModel getThankYouViewModel() {
        return thankYouViewModel;
    }

    public void setThankYouViewModel(ThankYouViewModel thankYouViewModel) {
        this.thankYouViewModel = thankYouViewModel;
    }
}
