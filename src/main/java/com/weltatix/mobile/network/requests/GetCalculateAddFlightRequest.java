/*
 * Add-flight calculation request for a reissue. Its itinerary lists and traveller list mirror
 * those in GetBaseReissueRequest, and it adds many flags, fare data and name lists on top. getCall
 * passes the whole object to getCalculateAddFlight. Several values are converted or renamed on the
 * way in: setSurname writes lastName, and setAction stores the text from
 * ReissueActionType.getAction(). The boxed offload and taxWithMiles fields start null, so for them
 * "unset" is a third state next to true and false.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GetCalculateAddFlightRequest extends BaseRequest {
    private ArrayList<THYOriginDestinationOption> currentOptionList;
    private ArrayList<THYOriginDestinationOption> addedOptionList;
    private ArrayList<THYOriginDestinationOption> removedOptionList;
    /**
     * Declared together, but lastName is written only through setSurname and has no getter.
     */
    private String pnr, lastName;
    private ArrayList<THYTravelerPassenger> airTravelerList;
    /**
     * ticketed takes Java's default of false, and the explicit false on the other three gives the
     * same starting value.
     */
    private boolean ticketed, iRR = false, award = false, acceptFlights = false;
    /**
     * Boxed, so it can be null as well as true or false; getOffload can return null, and assigning
     * that to a primitive boolean throws NullPointerException.
     */
    private Boolean offload = null;
    /**
     * Holds the text returned by ReissueActionType.getAction(), not the enum itself.
     */
    private String action;
    /**
     * Boxed, unlike the primitive in GetBaseReissueRequest, so setTaxWithMiles(null) stores null
     * instead of throwing.
     */
    private Boolean taxWithMiles;
    /**
     * Has a setter only, so the fare object is just carried with the request.
     */
    private THYFare grandTotal;
    private String defaultEmdCurrencyCode;
    private boolean walletAndOtherPaymentExist = false;
    /**
     * Kept separately from the single lastName above; neither is filled from the other.
     */
    private ArrayList<String> lastNameList;
    private boolean divideReservation = false;
    private ArrayList<THYItinTotalFare> itinTotalFareList;
    /**
     * A String kept alongside the boolean iRR; the two are set independently.
     */
    private String irrStatus;
    /**
     * Kept as a String, so the caller decides the date format; nothing here parses it.
     */
    private String issueDate;
    private boolean purge = false;
    private boolean noitin = false;

    private boolean divert;
    /**
     * Stays null until setDivertedRphList is called, even when divert is true, because the two are
     * set separately.
     */
    private List<String> divertedRphList;

    /**
     * Starts false, like purge and noitin above, until its setter is called.
     */
    private boolean segmentInequality = false;

    /**
     * Stores the Boolean as given, so null remains null.
     */
    public void setTaxWithMiles(Boolean taxWithMiles) {
        this.taxWithMiles = taxWithMiles;
    }

    public boolean isDivert() {
        return divert;
    }

    public void setDivert(boolean divert) {
        this.divert = divert;
    }

    public List<String> getDivertedRphList() {
        return divertedRphList;
    }

    public void setDivertedRphList(List<String> divertedRphList) {
        this.divertedRphList = divertedRphList;
    }

    public void setPurge(boolean purge) {
        this.purge = purge;
    }

    public void setNoitin(boolean noitin) {
        this.noitin = noitin;
    }

    public void setSegmentInequality(boolean segmentInequality) {
        this.segmentInequality = segmentInequality;
    }

    public boolean isWalletAndOtherPaymentExist() {
        return walletAndOtherPaymentExist;
    }

    public void setWalletAndOtherPaymentExist(boolean walletAndOtherPaymentExist) {
        this.walletAndOtherPaymentExist = walletAndOtherPaymentExist;
    }

    public ArrayList<String> getLastNameList() {
        return lastNameList;
    }

    public void setLastNameList(ArrayList<String> lastNameList) {
        this.lastNameList = lastNameList;
    }

    @Override
    public Call getCall() {
        // The whole object is passed, so every field set beforehand is part of the call.
        return ServiceProvider.getProvider().getCalculateAddFlight(this);
    }


    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CALCULATE_ADD_FLIGHT;
    }


    public ArrayList<THYItinTotalFare> getItinTotalFareList() {
        return itinTotalFareList;
    }

    public void setItinTotalFareList(ArrayList<THYItinTotalFare> itinTotalFareList) {
        this.itinTotalFareList = itinTotalFareList;
    }

    public boolean getAcceptFlights() {
        return acceptFlights;
    }

    public void setAcceptFlights(boolean acceptFlights) {
        this.acceptFlights = acceptFlights;
    }

    /**
     * Keeps only action.getAction(); a null argument throws NullPointerException before any value
     * is stored.
     */
    public void setAction(ReissueActionType action) {
        this.action = action.getAction();
    }

    public ArrayList<THYOriginDestinationOption> getAddedOptionList() {
        return addedOptionList;
    }

    public void setAddedOptionList(ArrayList<THYOriginDestinationOption> addedOptionList) {
        this.addedOptionList = addedOptionList;
    }

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }

    public ArrayList<THYOriginDestinationOption> getCurrentOptionList() {
        return currentOptionList;
    }

    public void setCurrentOptionList(ArrayList<THYOriginDestinationOption> currentOptionList) {
        this.currentOptionList = currentOptionList;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setRemovedOptionList(ArrayList<THYOriginDestinationOption> removedOptionList) {
        this.removedOptionList = removedOptionList;
    }

    public ArrayList<THYOriginDestinationOption> getRemovedOptionList() {
        return removedOptionList;
    }

    /**
     * Writes the lastName field; the accessor name differs from the field it changes.
     */
    public void setSurname(String surname) {
        this.lastName = surname;
    }

    public boolean getTicketed() {
        return ticketed;
    }

    public void setTicketed(boolean ticketed) {
        this.ticketed = ticketed;
    }

    /**
     * The accessor names keep the field's lowercase i, giving setiRR and isiRR.
     */
    public void setiRR(boolean iRR) {
        this.iRR = iRR;
    }

    public boolean isiRR() {
        return iRR;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    public boolean isAward() {
        return award;
    }

    /**
     * Returns null when setOffload was never called.
     */
    public Boolean getOffload() {
        return offload;
    }

    public void setOffload(Boolean offload) {
        this.offload = offload;
    }

    public boolean isDivideReservation() {
        return divideReservation;
    }

    public void setDivideReservation(boolean divideReservation) {
        this.divideReservation = divideReservation;
    }

    public void setIrrStatus(String irrStatus) {
        this.irrStatus = irrStatus;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setGrandTotal(THYFare grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setDefaultEmdCurrencyCode(String defaultEmdCurrencyCode) {
        this.defaultEmdCurrencyCode = defaultEmdCurrencyCode;
    }
}
