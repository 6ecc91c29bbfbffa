/*
 * Holds the fields shared by the ancillary mile-payment requests: sale items, source and module
 * types, surnames, payment and transaction types, PNR, EMD fare items, stop-over info, plus a mile
 * currency value and a seat purchase transaction. It overrides neither getCall nor
 * getServiceMethod, so subclasses such as the prepayment and basket requests pick the endpoint.
 * Each setter stores the value passed in, with no copy or check.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction;
import com.weltatix.mobile.ui.booking.util.model.StopOverInfo;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.util.enums.SaleItemType;

import java.util.List;

public class BaseAncillaryPayWithMilePaymentRequest extends BaseRequest {
    /**
     * Lists are stored by reference, so a caller that edits its list after setting it changes what
     * this request carries.
     */
    private List<SaleItemType> saleItemList;
    private String sourceType;
    private String moduleType;
    private List<String> surnameList;
    /**
     * Stays 0 until setPaymentType is called; the reference fields stay null until set.
     */
    private int paymentType;
    private TransactionType transactionType;
    private String pnr;
    private String requestTYSCurrencyForMile;
    /**
     * Neither this field nor the mile currency field exists in BaseAwardTicketPaymentRequest, so
     * code moving data between the two bases must handle them separately.
     */
    private THYSeatPurchaseTransaction seatPurchaseTransaction;
    private List<EmdFareItemInfoInterface> emdFareItems;
    private StopOverInfo stopOverInfo;

    public void setRequestTYSCurrencyForMile(final String requestTYSCurrencyForMile) {
        this.requestTYSCurrencyForMile = requestTYSCurrencyForMile;
    }

    public String getRequestTYSCurrencyForMile() {
        return this.requestTYSCurrencyForMile;
    }

    public List<EmdFareItemInfoInterface> getEmdFareItems() {
        return emdFareItems;
    }

    public void setEmdFareItems(List<EmdFareItemInfoInterface> emdFareItems) {
        this.emdFareItems = emdFareItems;
    }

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

    public THYSeatPurchaseTransaction getSeatPurchaseTransaction() {
        return seatPurchaseTransaction;
    }

    public void setSeatPurchaseTransaction(THYSeatPurchaseTransaction seatPurchaseTransaction) {
        this.seatPurchaseTransaction = seatPurchaseTransaction;
    }

    public StopOverInfo getStopOverInfo() {
        return stopOverInfo;
    }

    public void setStopOverInfo(StopOverInfo stopOverInfo) {
        this.stopOverInfo = stopOverInfo;
    }
}
