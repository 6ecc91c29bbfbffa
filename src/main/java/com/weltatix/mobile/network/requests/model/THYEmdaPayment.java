/*
 * Gathers the data for one payment request: a pnr and surname, card type and country code, a
 * payment track id and a payment case number, travelers, card and contact data, the current
 * origin-destination options, a list of THYThreeDParam entries, payment info and passenger baggage
 * entries. Callers fill it through setters one field at a time. Only the baggage list can be read
 * back; every other field is write-only here. moduleType is transient and so is left out of
 * standard Java serialization.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;

import java.io.Serializable;
import java.util.ArrayList;

public class THYEmdaPayment implements Serializable {

    private String cardType;
    private String countryCode;
    private String pnr;
    private String surname;
    private String paymentTrackId;
    /**
     * A bare int; this class gives no meaning to its values and does not check them.
     */
    private int paymentCase;
    private ArrayList<THYTravelerPassenger> airTravelerList;
    private THYCreditCardInfo creditCardInfo;
    private THYContactInfo contactInfo;
    private ArrayList<THYOriginDestinationOption> currentOptionList;
    private ArrayList<THYThreeDParam> payParamList;
    private THYPaymentInfo paymentInfo;
    private ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList;

    /**
     * Transient, so a copy rebuilt through Java serialization has moduleType null.
     */
    private transient ModuleType moduleType;

    public ArrayList<THYPassengerExtraBaggageInfo> getPassengerBaggageList() {
        return passengerBaggageList;
    }

    public void setPassengerBaggageList(ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList) {
        this.passengerBaggageList = passengerBaggageList;
    }

    /**
     * This setter and the other list setters store the caller's ArrayList reference directly, with
     * no copy and no null check.
     */
    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreditCardInfo(THYCreditCardInfo creditCardInfo) {
        this.creditCardInfo = creditCardInfo;
    }

    public void setCurrentOptionList(ArrayList<THYOriginDestinationOption> currentOptionList) {
        this.currentOptionList = currentOptionList;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void setPayParamList(ArrayList<THYThreeDParam> payParamList) {
        this.payParamList = payParamList;
    }

    public void setPaymentCase(int paymentCase) {
        this.paymentCase = paymentCase;
    }

    public void setPaymentInfo(THYPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentTrackId(String paymentTrackId) {
        this.paymentTrackId = paymentTrackId;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
