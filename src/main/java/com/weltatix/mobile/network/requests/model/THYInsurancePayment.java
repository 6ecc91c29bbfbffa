/*
 * Groups payment info, travelers, contact info, a trip type, a currency and origin-destination
 * entries for one payment. Setters store their arguments directly. addInfoList is the exception:
 * it copies entries into a fresh list. The class has no getters, and unlike most classes here it
 * does not implement Serializable.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;

import java.util.ArrayList;

public class THYInsurancePayment {

    private THYPaymentInfo paymentInfo;
    private ArrayList<THYTravelerPassenger> airTravelerList;
    private THYContactInfo contactInfo;
    private ArrayList<THYOriginDestinationInformation> infoList;
    private String tripType;
    private String currency;

    /**
     * Each call starts a new list, so a second call replaces the first call's entries instead of
     * adding to them. Because the entries are copied, later changes to the caller's list do not
     * reach infoList. A null argument makes addAll throw NullPointerException after infoList has
     * already been reset to empty.
     */
    public void addInfoList(ArrayList<THYOriginDestinationInformation> allInformation) {
        this.infoList = new ArrayList<>();
        this.infoList.addAll(allInformation);
    }

    public THYInsurancePayment() {

    }

    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }

    public void setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setPaymentInfo(THYPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
