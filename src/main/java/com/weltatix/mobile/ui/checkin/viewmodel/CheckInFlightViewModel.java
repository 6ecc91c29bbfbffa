/*
 * A flight-level view model for check-in that adds the booking's pnr and surname, the flight
 * wrapper, an APIS-required flag and prevention state to BaseFlightViewModel. One constructor
 * builds it fresh from a date, a flight and passengers. The other copies an existing instance
 * while swapping in a new passenger list.
 */
package com.weltatix.mobile.ui.checkin.viewmodel;

import com.weltatix.mobile.ui.seat.viewmodel.base.BaseFlightViewModel;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;

import java.util.ArrayList;
import java.util.Calendar;

public class CheckInFlightViewModel extends BaseFlightViewModel<CheckInPassengerViewModel> {

    private String pnr;
    private String surname;
    private CheckInFlightWrapper flight;
    /**
     * Defaults to true; the copy constructor does not read it from the source, so a copy starts at
     * true until setApisRequired is called.
     */
    private boolean isApisRequired = true;
    private boolean hasPrevention;
    private String preventionText;
    private boolean isFullyPrevented;

    /**
     * The prevention fields start here as false, null and false; only their setters or the copy
     * constructor fill them.
     */
    public CheckInFlightViewModel(Calendar date, CheckInFlightWrapper flight, ArrayList<CheckInPassengerViewModel> viewModelsForPassengers, String pnr, String surname, int index) {
        super(date, viewModelsForPassengers, index);
        this.pnr = pnr;
        this.surname = surname;
        this.flight = flight;
    }

    /**
     * Takes pnr, surname, flight and all three prevention fields from the source; the same flight
     * object is assigned, not cloned.
     */
    public CheckInFlightViewModel(CheckInFlightViewModel flightViewModel, ArrayList<CheckInPassengerViewModel> viewModelsForPassengers) {
        super(flightViewModel, viewModelsForPassengers);
        this.pnr = flightViewModel.getPnr();
        this.surname = flightViewModel.getSurname();
        this.flight = flightViewModel.getFlight();
        this.hasPrevention = flightViewModel.hasPrevention();
        this.preventionText = flightViewModel.getPreventionText();
        this.isFullyPrevented= flightViewModel.isFullyPrevented();
    }

    @Override
    public CheckInFlightWrapper getFlight() {
        return flight;
    }

    public void setFlight(CheckInFlightWrapper flight) {
        this.flight = flight;
    }

    public String getPnr() {
        return pnr;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isApisRequired() {
        return isApisRequired;
    }

    /**
     * Returns this, so it can be chained right after a constructor.
     */
    public CheckInFlightViewModel setApisRequired(boolean apisRequired) {
        isApisRequired = apisRequired;
        return this;
    }

    public void setHasPrevention(boolean hasPrevention) {
        this.hasPrevention = hasPrevention;
    }

    public void setPreventionText(String preventionText) {
        this.preventionText = preventionText;
    }

    public void setFullyPrevented(boolean fullyPrevented) {
        isFullyPrevented = fullyPrevented;
    }

    public boolean hasPrevention() {
        return hasPrevention;
    }

    public String getPreventionText() {
        return preventionText;
    }

    public boolean isFullyPrevented() {
        return isFullyPrevented;
    }
}
