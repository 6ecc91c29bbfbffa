/*
 * Holds the state for one flight's extra-baggage selection: the route's ports, the flight date,
 * per-passenger entries, an option id, the chosen offer specifications and two display flags. It
 * has no logic of its own, and every field is set and read through plain accessors. Reference
 * fields stay null until their setter runs. Getters return the stored objects themselves, so a
 * caller that edits the returned list or map changes this object's state.
 */
package com.weltatix.mobile.ui.baggage.viewmodel;

import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYPort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightExtraBaggageSelectionVM {

    private THYPort arrivalPort;
    private THYPort departurePort;
    private Calendar flightDate;
    private ArrayList<PassengerExtraBaggageVM> passengerExtraBaggage;

    private String optionId;

    /**
     * Maps each Integer key to the list of Specification objects chosen for it; null until set,
     * and the setter accepts only a HashMap, not any Map.
     */
    private HashMap<Integer, List<Specification>> selectedOfferSpecificationList;

    /**
     * Both boolean flags start as false until their setters are called.
     */
    private boolean showWarning;

    private boolean showOnlySelected;

    public THYPort getArrivalPort() {
        return arrivalPort;
    }

    public void setArrivalPort(THYPort arrivalPort) {
        this.arrivalPort = arrivalPort;
    }

    public THYPort getDeparturePort() {
        return departurePort;
    }

    public void setDeparturePort(THYPort departurePort) {
        this.departurePort = departurePort;
    }

    public Calendar getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(Calendar flightDate) {
        this.flightDate = flightDate;
    }

    public ArrayList<PassengerExtraBaggageVM> getPassengerExtraBaggage() {
        return passengerExtraBaggage;
    }

    public void setPassengerExtraBaggage(ArrayList<PassengerExtraBaggageVM> passengerExtraBaggage) {
        this.passengerExtraBaggage = passengerExtraBaggage;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public boolean isShowWarning() {
        return showWarning;
    }

    public void setShowWarning(boolean showWarning) {
        this.showWarning = showWarning;
    }

    public HashMap<Integer, List<Specification>> getSelectedOfferSpecificationList() {
        return selectedOfferSpecificationList;
    }

    public void setSelectedOfferSpecificationList(
            HashMap<Integer, List<Specification>> selectedOfferSpecificationList) {
        this.selectedOfferSpecificationList = selectedOfferSpecificationList;
    }

    public boolean isShowOnlySelected() {
        return showOnlySelected;
    }

    public void setShowOnlySelected(boolean showOnlySelected) {
        this.showOnlySelected = showOnlySelected;
    }
}
