/*
 * Carries the inputs for a cancellation price calculation on a booking: the PNR and surname, the
 * current, added and removed itinerary options, passengers, fares, payback allocations and a set
 * of boolean case flags. Callers fill it through setters, then getCall hands the whole object to
 * the provider's getCalculateCancelMethods, and getServiceMethod tags the call as
 * GET_CALCULATE_CANCEL. Flags left unset stay false and object fields stay null. No setter checks
 * or copies its argument, so lists are held by reference and later changes made by the caller show
 * in the request.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYAllocatePayback;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Extends BaseRequest directly, while the two cancel requests below build on
 * GetBaseReissueRequest.
 */
public class GetCalculateCancelRequest extends BaseRequest {


    /**
     * Read together with currentOptionList and removedOptionList to show how the itinerary differs
     * from its present state; null until setAddedOptionList runs.
     */
    private ArrayList<THYOriginDestinationOption> addedOptionList;

    /**
     * Passengers of the PNR
     */
    private ArrayList<THYTravelerPassenger> airTravelers;

    private ArrayList<THYAllocatePayback> allocatePayback;

    private String approvalCode;

    private boolean award;
    /**
     * Contact info.
     */
    private THYPhoneNumber contact;
    /**
     * Current itineraries flight info.
     */
    private ArrayList<THYOriginDestinationOption> currentOptionList;

    private boolean divert;

    /**
     * Typed as List rather than ArrayList, unlike the other list fields, so any List
     * implementation can be passed to its setter.
     */
    private List<String> divertedRphList;

    private String fqtrProgramNumber;

    private ArrayList<THYItinTotalFare> itinTotalFareList;

    private String lastName;

    private ArrayList<String> lastNameList;

    private boolean offload;

    private String pnr;

    private ArrayList<String> referenceIDList;

    private ArrayList<THYOriginDestinationOption> removedOptionList;

    private String reservationDate;

    /**
     * Boxed Boolean, so it stays null until setTaxWithMiles runs and can hold null as distinct
     * from an explicit false.
     */
    private Boolean taxWithMiles;

    /**
     * The annotation makes Gson use the key "iRR" for this field, so renaming the Java field
     * leaves the wire key unchanged but editing the annotation changes it.
     */
    @SerializedName("iRR")
    private boolean irr = false;

    private boolean ticketed;

    /**
     * Holds the string from ReissueActionType.getAction(), not the enum itself.
     */
    private String action;

    private boolean walletAndOtherPaymentExist = false;

    /**
     * This flag and the next two have setters but no getters in this class; all three start false.
     */
    private boolean purge = false;

    private boolean noitin = false;

    private boolean segmentInequality = false;

    private boolean cancelReasonDivide = false;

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

    @Override
    public Call getCall() {
        // Passes this object itself, so every value must be set before getCall runs.
        return ServiceProvider.getProvider().getCalculateCancelMethods(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CALCULATE_CANCEL;
    }

    public boolean isOffload() {
        return offload;
    }

    public void setOffload(boolean offload) {
        this.offload = offload;
    }

    public void setAgency(boolean agency) {
        this.agency = agency;
    }

    public void setAction(ReissueActionType action) {
        // Dereferences action without a check, so a null argument throws NullPointerException;
        // GetCancelFlightRequest.setAction instead ignores null.
        this.action = action.getAction();
    }

    /**
     * True for agency flights, false otherwise
     */
    private boolean agency;

    public void setAddedOptionList(ArrayList<THYOriginDestinationOption> addedOptionList) {
        this.addedOptionList = addedOptionList;
    }

    /**
     * Writes the airTravelers field; the method name and the field name differ.
     */
    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
        this.airTravelers = airTravelerList;
    }

    public void setAllocatePayback(ArrayList<THYAllocatePayback> allocatePayback) {
        this.allocatePayback = allocatePayback;
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    public ArrayList<THYOriginDestinationOption> getCurrentOptionList() {
        return currentOptionList;
    }

    public void setCurrentOptionList(ArrayList<THYOriginDestinationOption> currentOptionList) {
        this.currentOptionList = currentOptionList;
    }

    public boolean isIrr() {
        return irr;
    }

    public void setIrr(boolean irr) {
        this.irr = irr;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public ArrayList<String> getReferenceIDList() {
        return referenceIDList;
    }

    public void setReferenceIDList(ArrayList<String> referenceIDList) {
        this.referenceIDList = referenceIDList;
    }

    public ArrayList<THYOriginDestinationOption> getRemovedOptionList() {
        return removedOptionList;
    }

    public void setRemovedOptionList(ArrayList<THYOriginDestinationOption> removedOptionList) {
        this.removedOptionList = removedOptionList;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    /**
     * Writes the single lastName field; lastNameList is set separately and neither setter updates
     * the other.
     */
    public void setSurname(String surname) {
        this.lastName = surname;
    }

    public boolean isTicketed() {
        return ticketed;
    }

    public void setTicketed(boolean ticketed) {
        this.ticketed = ticketed;
    }

    /**
     * Boxed overload that unboxes into the primitive field, so passing null throws
     * NullPointerException; calls with a primitive boolean bind to the other setOffload.
     */
    public void setOffload(Boolean offload) {
        this.offload = offload;
    }

    public ArrayList<String> getLastNameList() {
        return lastNameList;
    }

    public void setLastNameList(ArrayList<String> lastNameList) {
        this.lastNameList = lastNameList;
    }

    public boolean isCancelReasonDivide() {
        return cancelReasonDivide;
    }

    public void setCancelReasonDivide(boolean cancelReasonDivide) {
        this.cancelReasonDivide = cancelReasonDivide;
    }

    public THYPhoneNumber getContact() {
        return contact;
    }

    public void setContact(THYPhoneNumber contact) {
        this.contact = contact;
    }

    public ArrayList<THYItinTotalFare> getItinTotalFareList() {
        return itinTotalFareList;
    }

    public void setItinTotalFareList(ArrayList<THYItinTotalFare> itinTotalFareList) {
        this.itinTotalFareList = itinTotalFareList;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public boolean isTcc() {
        return tcc;
    }

    public void setTcc(boolean tcc) {
        this.tcc = tcc;
    }

    /**
     * Declared after its accessors; false until setTcc runs.
     */
    private boolean tcc;

    /**
     * Takes a Boolean so a caller can put null back into the field.
     */
    public void setTaxWithMiles(Boolean taxWithMiles) {
        this.taxWithMiles = taxWithMiles;
    }

    public void setFqtrProgramNumber(String fqtrProgramNumber) {
        this.fqtrProgramNumber = fqtrProgramNumber;
    }
}
