/*
 * Collects what the cancel-all-methods service needs: surname and reference IDs, contact, total
 * and penalty fares, payback allocations, a wallet refund offer and case flags. The class builds
 * on GetBaseReissueRequest rather than BaseRequest, and getCall passes the whole object to the
 * provider's getCancelAllMethods under GET_CANCEL_ALL_METHODS. Setters store their arguments as
 * given, with no checks. Booleans the caller never sets stay false, messageExistPaymentType stays
 * 0 and object fields stay null.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYAllocatePayback;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.WalletRefundOfferInfo;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Description : Gets the cancellation prices of both 'Agency' and 'Normal' flights.
 */

public class GetCancelAllMethodsRequest extends GetBaseReissueRequest {
    private boolean award;
    private ArrayList<THYAllocatePayback> allocatePayback;
    /**
     * Contact info.
     */
    private ContactPassenger contact;
    /**
     * Last names of the passengers to be canceled.
     */
    private ArrayList<String> lastNameList;


    /**
     * Total and penalty fares are separate THYFare objects, each null until its own setter runs.
     */
    private THYFare totalPrice;

    private THYFare penaltyPrice;

    private ArrayList<String> referenceIDList;

    private String lastName;

    private String approvalCode;

    private String changeType;

    private WalletRefundOfferInfo walletRefundOfferInfo;

    /**
     * Plain int, 0 unless setMessageExistPaymentType is called.
     */
    private int messageExistPaymentType;

    private ArrayList<THYItinTotalFare> itinTotalFareList;

    /**
     * agency and tcc default to false; the four flags after them are also false until their
     * setters run, and those four have no getters.
     */
    private boolean agency;

    private boolean tcc;

    private boolean purge = false;

    private boolean noitin = false;

    private boolean segmentInequality = false;

    private boolean cancelReasonDivide = false;

    public void setPurge(boolean purge) {
        this.purge = purge;
    }

    public void setNoitin(boolean noitin) {
        this.noitin = noitin;
    }

    public void setSegmentInequality(boolean segmentInequality) {
        this.segmentInequality = segmentInequality;
    }

    public int getMessageExistPaymentType() {
        return messageExistPaymentType;
    }

    public void setMessageExistPaymentType(int messageExistPaymentType) {
        this.messageExistPaymentType = messageExistPaymentType;
    }

    public ArrayList<THYItinTotalFare> getItinTotalFareList() {
        return itinTotalFareList;
    }

    public void setItinTotalFareList(ArrayList<THYItinTotalFare> itinTotalFareList) {
        this.itinTotalFareList = itinTotalFareList;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCancelAllMethods(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CANCEL_ALL_METHODS;
    }

    public ArrayList<THYAllocatePayback> getAllocatePayback() {
        return allocatePayback;
    }

    public void setAllocatePayback(ArrayList<THYAllocatePayback> allocatePayback) {
        this.allocatePayback = allocatePayback;
    }

    public ContactPassenger getContact() {
        return contact;
    }

    public void setContact(ContactPassenger contact) {
        this.contact = contact;
    }

    public THYFare getPenaltyPrice() {
        return penaltyPrice;
    }

    public void setPenaltyPrice(THYFare penaltyPrice) {
        this.penaltyPrice = penaltyPrice;
    }

    public ArrayList<String> getReferenceIDList() {
        return referenceIDList;
    }

    public void setReferenceIDList(ArrayList<String> referenceIDList) {
        this.referenceIDList = referenceIDList;
    }

    /**
     * Writes the single lastName field; lastNameList is set separately and neither updates the
     * other.
     */
    public void setSurname(String lastName) {
        this.lastName = lastName;
    }

    public THYFare getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(THYFare totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setAgency(boolean agency) {
        this.agency = agency;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    /**
     * isTcc and getTcc both read the same tcc field, so either accessor gives the same value.
     */
    public boolean isTcc() {
        return tcc;
    }

    public boolean getTcc() {
        return tcc;
    }

    public void setTcc(boolean tcc) {
        this.tcc = tcc;
    }

    public ArrayList<String> getLastNameList() {
        return lastNameList;
    }

    public void setLastNameList(ArrayList<String> lastNameList) {
        this.lastNameList = lastNameList;
    }

    /**
     * No getter reads walletRefundOfferInfo back in this class; it stays null unless this setter
     * runs.
     */
    public void setWalletRefundOfferInfo(WalletRefundOfferInfo walletRefundOfferInfo) {
        this.walletRefundOfferInfo = walletRefundOfferInfo;
    }

    public void setCancelReasonDivide(boolean cancelReasonDivide) {
        this.cancelReasonDivide = cancelReasonDivide;
    }
}
