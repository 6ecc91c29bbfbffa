/*
 * Holds the fields shared by award ticket payment requests: sale items, source and module types,
 * surnames, payment and transaction types, PNR, EMD fare items and stop-over info. Its fields
 * match BaseAncillaryPayWithMilePaymentRequest minus the mile currency and seat purchase
 * transaction, yet the two are separate classes under BaseRequest, so a change to one is not
 * inherited by the other. Subclasses supply the call and service method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.ui.booking.util.model.StopOverInfo;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.util.enums.SaleItemType;

import java.util.List;

public class BaseAwardTicketPaymentRequest extends BaseRequest{
    private List<SaleItemType> saleItemList;
    private String sourceType;
    private String moduleType;
    private List<String> surnameList;
    /**
     * Defaults to 0 when never set; the other fields default to null.
     */
    private int paymentType;
    private TransactionType transactionType;
    private String pnr;
    /**
     * The setter keeps the caller's list itself rather than a copy.
     */
    private List<EmdFareItemInfoInterface> emdFareItems;
    private StopOverInfo stopOverInfo;

    public List<SaleItemType> getSaleItemList() {
        return saleItemList;
    }

    public void setSaleItemList(List<SaleItemType> saleItemList) {
        this.saleItemList = saleItemList;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public List<String> getSurnameList() {
        return surnameList;
    }

    public void setSurnameList(List<String> surnameList) {
        this.surnameList = surnameList;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public List<EmdFareItemInfoInterface> getEmdFareItems() {
        return emdFareItems;
    }

    public void setEmdFareItems(List<EmdFareItemInfoInterface> emdFareItems) {
        this.emdFareItems = emdFareItems;
    }

    public StopOverInfo getStopOverInfo() {
        return stopOverInfo;
    }

    public void setStopOverInfo(StopOverInfo stopOverInfo) {
        this.stopOverInfo = stopOverInfo;
    }
}
