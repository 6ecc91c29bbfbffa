/*
 * Holds the selection state for one flight. This covers the departure and arrival ports, the
 * flight date, a list of per-passenger PassengerSpeqVM entries, an option id, a warning flag, a
 * fare map, and a map from Integer keys to specification lists. Nothing is computed here: every
 * field starts null or false, and the getters return the stored references themselves. A caller
 * that changes a returned list or map therefore changes this object's state as well.
 */
package com.weltatix.mobile.ui.speq.viewmodel;

import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYSpeqFareMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightSpeqSelectionVM {
    private THYPort arrivalPort;
    private THYPort departurePort;
    private Calendar flightDate;
    /**
     * The setter stores the caller's ArrayList, so later edits by either side are shared.
     */
    private ArrayList<PassengerSpeqVM> passengersSpeq;
    private String optionId;
    private boolean showWarning;
    private THYSpeqFareMap speqFareMap;
    /**
     * A HashMap lookup returns null both for a missing key and for a key mapped to null, so
     * readers must handle null results. The field itself is also null until
     * setSelectedOfferSpecificationList runs.
     */
    private HashMap<Integer,List<Specification>> selectedOfferSpecificationList ;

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

    public ArrayList<PassengerSpeqVM> getPassengersSpeq() {
        return passengersSpeq;
    }

    public void setPassengersSpeq(ArrayList<PassengerSpeqVM> passengersSpeq) {
        this.passengersSpeq = passengersSpeq;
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

    public THYSpeqFareMap getSpeqFareMap() {
        return speqFareMap;
    }

    public void setSpeqFareMap(THYSpeqFareMap speqFareMap) {
        this.speqFareMap = speqFareMap;
    }

    public void setSelectedOfferSpecificationList( HashMap<Integer,List<Specification>> selectedOfferSpecificationList) {
        this.selectedOfferSpecificationList = selectedOfferSpecificationList;
    }

    public HashMap<Integer,List<Specification>> getSelectedOfferSpecificationList() {
        return selectedOfferSpecificationList;
    }
}
