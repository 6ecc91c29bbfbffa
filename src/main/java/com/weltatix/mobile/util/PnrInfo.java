/*
 * Serializable carrier for one booking's data as a screen flow needs it: the PNR string,
 * passengers, contact info, EMD fare items, sale item types, seat purchase transaction, insurance
 * selection and XCover insurance info. Five setters return this so they can be chained; the other
 * three return void and must be called as separate statements. Setters store the passed references
 * and getters return them unchanged, so a list changed through a getter is changed in this object
 * too.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.responses.BasePassenger;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.util.enums.SaleItemType;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field here, so serializing succeeds only if each referenced
 * passenger, contact, EMD item, transaction and insurance object is itself serializable at
 * runtime.
 */
public class PnrInfo implements Serializable {
    private String pnr;
    private List<SaleItemType> saleItemTypes;

    /**
     * The wildcard lets a list of any BasePassenger subtype be stored; elements can be read as
     * BasePassenger, but no non-null element can be added through getPassengers().
     */
    private List<? extends BasePassenger> passengers;
    private THYContactInfo contactInfo;
    private List<EmdFareItemInfoInterface> emdInfoList;
    private THYSeatPurchaseTransaction seatPurchaseTransaction;
    /**
     * Starts false, as every boolean field does, until setHasSelectedInsurance is called; setting
     * xCoverInsuranceInfo does not change it.
     */
    private boolean hasSelectedInsurance;
    private XCoverInsuranceInfo xCoverInsuranceInfo;

    public String getPnr() {
        return pnr;
    }

    public List<SaleItemType> getSaleItemTypes() {
        return saleItemTypes;
    }

    public THYSeatPurchaseTransaction getSeatPurchaseTransaction() {
        return seatPurchaseTransaction;
    }

    public boolean hasSelectedInsurance() {
        return hasSelectedInsurance;
    }

    public PnrInfo setHasSelectedInsurance(boolean hasSelectedInsurance) {
        this.hasSelectedInsurance = hasSelectedInsurance;
        return this;
    }

    public PnrInfo setPnr(String pnr) {
        this.pnr = pnr;
        return this;
    }

    public List<? extends BasePassenger> getPassengers() {
        return passengers;
    }

    public PnrInfo setPassengers(List<? extends BasePassenger> passengers) {
        this.passengers = passengers;
        return this;
    }

    public THYContactInfo getContactInfo() {
        return contactInfo;
    }

    public PnrInfo setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
        return this;
    }

    public List<EmdFareItemInfoInterface> getEmdInfoList() {
        return emdInfoList;
    }

    public PnrInfo setEmdInfoList(List<EmdFareItemInfoInterface> emdInfoList) {
        this.emdInfoList = emdInfoList;
        return this;
    }

    public void setSaleItemTypes(List<SaleItemType> saleItemTypes) {
        this.saleItemTypes = saleItemTypes;
    }

    public void setSeatPurchaseTransaction(THYSeatPurchaseTransaction seatPurchaseTransaction) {
        this.seatPurchaseTransaction = seatPurchaseTransaction;
    }

    public XCoverInsuranceInfo getxCoverInsuranceInfo() {
        return xCoverInsuranceInfo;
    }

    public void setxCoverInsuranceInfo(XCoverInsuranceInfo xCoverInsuranceInfo) {
        this.xCoverInsuranceInfo = xCoverInsuranceInfo;
    }
}
