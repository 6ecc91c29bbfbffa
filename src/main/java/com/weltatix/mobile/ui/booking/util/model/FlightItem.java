/*
 * Mutable Serializable record of a flight search: origin and destination ports, departure and
 * return dates, a promotion date window, the chosen THYOriginDestinationInformation, a cabin type
 * string and an extra-seat flag. Values are stored exactly as given, so a null port or a return
 * date before the departure date is kept as is.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYPort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FlightItem implements Serializable {

    private THYPort selectedFrom;
    private THYPort selectedTo;
    /**
     * The setters store and the getters return the same Date instance, so changing a returned Date
     * also changes this item.
     */
    private Date departureDate;
    private Date returnDate;
    /**
     * Promotion start and end are set separately, and no check keeps the start before the end.
     */
    private Date promotionStartDate;
    private Date promotionEndDate;
    private THYOriginDestinationInformation selectedInformation;

    private String cabinType;
    private boolean isExtraSeatSelected;

    private ArrayList<THYPassengerTypeReq> passengerTypes;

    /**
     * Seeds only the origin port; every other field, including selectedTo and the dates, starts
     * null or false.
     */
    public FlightItem(THYPort selectedFrom) {
        this.selectedFrom = selectedFrom;
    }

    /**
     * Leaves every field at its default: object fields null and the extra-seat flag false.
     */
    public FlightItem() {
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public Date getPromotionEndDate() {
        return promotionEndDate;
    }

    public void setPromotionEndDate(Date promotionEndDate) {
        this.promotionEndDate = promotionEndDate;
    }

    public Date getPromotionStartDate() {
        return promotionStartDate;
    }

    public void setPromotionStartDate(Date promotionStartDate) {
        this.promotionStartDate = promotionStartDate;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public THYPort getSelectedFrom() {
        return selectedFrom;
    }

    public void setSelectedFrom(THYPort selectedFrom) {
        this.selectedFrom = selectedFrom;
    }

    public THYOriginDestinationInformation getSelectedInformation() {
        return selectedInformation;
    }

    public void setSelectedInformation(THYOriginDestinationInformation selectedInformation) {
        this.selectedInformation = selectedInformation;
    }

    public THYPort getSelectedTo() {
        return selectedTo;
    }

    public void setSelectedTo(THYPort selectedTo) {
        this.selectedTo = selectedTo;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public boolean isExtraSeatSelected() {
        return isExtraSeatSelected;
    }

    /**
     * The setter name drops the is prefix while the field keeps it; the flag stays false until
     * this is called with true.
     */
    public void setExtraSeatSelected(boolean extraSeatSelected) {
        isExtraSeatSelected = extraSeatSelected;
    }
}
