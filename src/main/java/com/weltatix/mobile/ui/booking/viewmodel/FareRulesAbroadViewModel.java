/*
 * Fare rules view model that adds a linked flight detail model, an all-students flag and a one-way
 * flag to the shared fare note state, and uses the one-way flag with the inherited
 * multiple-flights flag to decide whether fare notes text is shown.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

public class FareRulesAbroadViewModel extends FareRulesBaseViewModel {
    /**
     * Public as well as exposed through the getter and setter, so it can also be assigned
     * directly.
     */
    public FlightDetailViewModel flightDetailViewModel;
    private boolean allPassengersStudent;
    private boolean isOneWay;

    public FlightDetailViewModel getFlightDetailViewModel() {
        return flightDetailViewModel;
    }

    public void setFlightDetailViewModel(FlightDetailViewModel flightDetailViewModel) {
        this.flightDetailViewModel = flightDetailViewModel;
    }

    public boolean isAllPassengersStudent() {
        return allPassengersStudent;
    }

    public void setAllPassengersStudent(boolean allPassengersStudent) {
        this.allPassengersStudent = allPassengersStudent;
    }

    /**
     * Because isOneWay defaults to false, this is true unless setOneWay(true) was called; a single
     * flight marked one-way gives false || false = false.
     */
    public boolean isFareNotesDescVisible() {
        return isHasMultipleFlights() || !isOneWay;
    }

    public void setOneWay(boolean oneWay) {
        isOneWay = oneWay;
    }
}
