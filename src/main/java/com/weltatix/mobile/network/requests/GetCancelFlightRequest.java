/*
 * Carries a full or partial cancellation order: contact details, passenger reissue statuses,
 * surnames to cancel, fares, payment data, an action code and several case flags. Callers set the
 * fields, then getCall passes the whole object to the provider's cancelFullOrPartialFlight under
 * CANCEL_FLIGHT. The action is kept twice, as the string code from setAction and as the enum from
 * setActionType, and neither setter updates the other. moduleType is transient, so Java
 * serialization and Gson's defaults leave it out.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Description : Allows users to request for the cancellation of their reservations.
 */

public class GetCancelFlightRequest extends GetBaseReissueRequest {
    /**
     * String code taken from ReissueActionType.getAction(); stays null if setAction only ever
     * receives null.
     */
    private String action;

    private boolean award;

    /**
     * Contact info.
     */
    private THYContactInfo contactInfo;

    private String contactLastName;

    private String countryCode;

    /**
     * Passengers and their reissue status
     */
    private ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList;

    private String changeType;

    /**
     * Holds TransactionType.name(), the enum constant's declared identifier.
     */
    private String transactionType;

    private boolean keepReservation;

    /**
     * Plain int, 0 unless setPaymentCase runs.
     */
    private int paymentCase;

    private THYPaymentInfo paymentInfo;

    private String irrStatus;

    /**
     * Last names of the passenger that  will be canceled
     */
    private ArrayList<String> lastNameList;

    private ArrayList<THYItinTotalFare> itinTotalFareList;

    /**
     * Written only through setAcceptedFlights, whose name differs from the field; false until
     * then.
     */
    private boolean acceptFlights = false;

    private boolean purge = false;

    private boolean noitin = false;

    private boolean segmentInequality = false;

    /**
     * Transient, so it is skipped when the object is serialized; only getModuleType and
     * setModuleType use it.
     */
    private transient ModuleType moduleType;

    private boolean cancelReasonDivide = false;

    /**
     * Enum form of the action, kept apart from the action string; setting one leaves the other
     * unchanged.
     */
    private ReissueActionType actionType;

    private boolean divert;
    private List<String> divertedRphList;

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

    public ArrayList<String> getLastNameList() {
        return lastNameList;
    }

    public void setLastNameList(ArrayList<String> lastNameList) {
        this.lastNameList = lastNameList;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().cancelFullOrPartialFlight(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CANCEL_FLIGHT;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public ArrayList<THYItinTotalFare> getItinTotalFareList() {
        return itinTotalFareList;
    }

    public void setItinTotalFareList(ArrayList<THYItinTotalFare> itinTotalFareList) {
        this.itinTotalFareList = itinTotalFareList;
    }

    /**
     * Stores the argument in acceptFlights; the parameter name has no effect on what is stored.
     */
    public void setAcceptedFlights(boolean acceptedFlightDateArtesia) {
        acceptFlights = acceptedFlightDateArtesia;
    }


    /**
     * A null argument leaves any earlier action string in place instead of clearing it.
     */
    public void setAction(ReissueActionType reissueType) {
        if(reissueType != null) {
            this.action = reissueType.getAction();
        }
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    public void setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Uses a get prefix instead of is, unlike the other boolean accessors in this class.
     */
    public boolean getKeepReservation() {
        return keepReservation;
    }

    public void setKeepReservation(boolean keepReservation) {
        this.keepReservation = keepReservation;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void setPaymentCase(int paymentCase) {
        this.paymentCase = paymentCase;
    }

    public void setPaymentInfo(THYPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public ArrayList<THYReissuePassengerStatus> getReissuePassengerStatusList() {
        return reissuePassengerStatusList;
    }

    public void setReissuePassengerStatusList(ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList) {
        this.reissuePassengerStatusList = reissuePassengerStatusList;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Stores the constant's name(); a null argument throws NullPointerException.
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType.name();
    }

    public ReissueActionType getActionType() {
        return actionType;
    }

    public void setActionType(ReissueActionType actionType) {
        this.actionType = actionType;
    }

    public boolean isCancelReasonDivide() {
        return cancelReasonDivide;
    }

    public void setCancelReasonDivide(boolean cancelReasonDivide) {
        this.cancelReasonDivide = cancelReasonDivide;
    }

    public void setIrrStatus(String irrStatus) {
        this.irrStatus = irrStatus;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Declared after its setter, which makes no difference in Java; null until setIssueDate runs.
     */
    private String issueDate;
}
