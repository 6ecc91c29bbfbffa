/*
 * Holds the search fields shared by availability requests, and subclasses add the actual service
 * call; GetAvailabilityMatrixRequest, for example, supplies getCall and getServiceMethod and sends
 * itself with these fields. Callers fill the object through setters before the subclass builds its
 * call. Most fields have only a setter, so nothing in this class reads them back; they exist to be
 * carried with the request. Booleans start false and object fields start null until set.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.AvailabilityReissueDetails;
import com.weltatix.mobile.network.responses.model.UpdatedAvailability;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;

import java.util.ArrayList;

public abstract class GetAvailabilityBaseRequest extends BaseRequest {
    /**
     * Stored and returned as the same list reference the caller passed, so later changes to that
     * list are visible through the request.
     */
    private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;

    private ArrayList<THYPassengerTypeReq> passengerTypeList;
    private String tripType;
    private String fareFamily;
    /**
     * Kept as a String, not a number, so whatever text the caller sets is carried unchanged.
     */
    private String numberOfStopOverNight;
    private boolean spa;
    /**
     * Separate from domesticBeforeReissue below; the two flags are set independently and neither
     * is derived from the other.
     */
    private boolean domestic;
    /**
     * Stored as text, not as the enum; setTransactionType converts the enum to its constant name.
     */
    private String transactionType;
    private UpdatedAvailability updatedAvailability;
    private boolean extraSeatSelected;
    private boolean premium;
    private ModuleType moduleType;
    /**
     * Filled through setReissueActionType, whose name differs from this field's name.
     */
    private ReissueActionType action;
    private String brandCode;
    private boolean domesticBeforeReissue;
    private AvailabilityReissueDetails availabilityReissueDetails;
    private String ticketDesignatorCode;

    public ArrayList<THYOriginDestinationInformationReq> getOriginDestinationInformationList() {
        return originDestinationInformationList;
    }

    public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public void setNumberOfStopOverNight(String numberOfStopOverNight) {
        this.numberOfStopOverNight = numberOfStopOverNight;
    }

    public void setFareFamily(String fareFamily) {
        this.fareFamily = fareFamily;
    }

    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        this.passengerTypeList = passengerTypeList;
    }

    public boolean isSpa() {
        return spa;
    }

    public void setSpa(boolean spa) {
        this.spa = spa;
    }

    /**
     * Stores transactionType.name(), so a constant named SAMPLE is kept as the string "SAMPLE"; a
     * null argument throws NullPointerException on the name() call.
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType.name();
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUpdatedAvailability(UpdatedAvailability updatedAvailability) {
        this.updatedAvailability = updatedAvailability;
    }

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        this.extraSeatSelected = extraSeatSelected;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Writes the field named action; there is no getter, so the value is only carried with the
     * request.
     */
    public void setReissueActionType(ReissueActionType action) {
        this.action = action;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setDomesticBeforeReissue(boolean domesticBeforeReissue) {
        this.domesticBeforeReissue = domesticBeforeReissue;
    }

    public AvailabilityReissueDetails getAvailabilityReissueDetails() {
        return availabilityReissueDetails;
    }

    /**
     * Stored by reference, so the getter above returns the same object that was set here.
     */
    public void setAvailabilityReissueDetails(AvailabilityReissueDetails availabilityReissueDetails) {
        this.availabilityReissueDetails = availabilityReissueDetails;
    }

    public void setTicketDesignatorCode(String ticketDesignatorCode) {
        this.ticketDesignatorCode = ticketDesignatorCode;
    }
}
