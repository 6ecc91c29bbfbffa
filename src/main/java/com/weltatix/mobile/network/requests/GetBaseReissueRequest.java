/*
 * Carries reissue data but declares no service call of its own; it only holds fields set and read
 * through accessors. The fields are three lists of THYOriginDestinationOption, the booking pnr,
 * the traveller list, cancel prices, EMD infos and three flags. Gson's SerializedName annotation
 * renames one flag on the wire. Boolean fields start false and lists start null until set.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYCancelPriceItem;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.ArrayList;

public class GetBaseReissueRequest extends BaseRequest {
    /**
     * The current, added and removed lists are set and read independently; none of them is
     * computed from the others here.
     */
    private ArrayList<THYOriginDestinationOption> currentOptionList;
    private ArrayList<THYOriginDestinationOption> addedOptionList;
    private ArrayList<THYOriginDestinationOption> removedOptionList;
    private String pnr;
    private ArrayList<THYTravelerPassenger> airTravelerList;
    private boolean ticketed;
    private ArrayList<THYCancelPriceItem> cancelPriceList;
    /**
     * A primitive field whose setter takes a Boolean, so setTaxWithMiles(null) throws
     * NullPointerException during unboxing.
     */
    private boolean taxWithMiles;
    private ArrayList<THYEMDInfo> emdInfos;

    public void setAddedOptionList(ArrayList<THYOriginDestinationOption> addedOptionList) {
        this.addedOptionList = addedOptionList;
    }

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }

    public ArrayList<THYCancelPriceItem> getCancelPriceList() {
        return cancelPriceList;
    }

    public void setCancelPriceList(ArrayList<THYCancelPriceItem> cancelPriceList) {
        this.cancelPriceList = cancelPriceList;
    }

    public void setCurrentOptionList(ArrayList<THYOriginDestinationOption> currentOptionList) {
        this.currentOptionList = currentOptionList;
    }

    public ArrayList<THYOriginDestinationOption> getCurrentOptionList() {
        return currentOptionList;
    }

    public ArrayList<THYOriginDestinationOption> getAddedOptionList() {
        return addedOptionList;
    }

    public ArrayList<THYOriginDestinationOption> getRemovedOptionList() {
        return removedOptionList;
    }

    public ArrayList<THYEMDInfo> getEmdInfos() {
        return emdInfos;
    }

    public void setEmdInfos(ArrayList<THYEMDInfo> emdInfos) {
        this.emdInfos = emdInfos;
    }

    /**
     * Gson reads and writes this field under the key "iRR" instead of "irr"; it starts false.
     */
    @SerializedName("iRR")
    private boolean irr = false;

    /**
     * A get prefix is used instead of is, which matches getTicketed below.
     */
    public boolean getIrr() {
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

    public void setRemovedOptionList(ArrayList<THYOriginDestinationOption> removedOptionList) {
        this.removedOptionList = removedOptionList;
    }

    public boolean getTicketed() {
        return ticketed;
    }

    public void setTicketed(boolean ticketed) {
        this.ticketed = ticketed;
    }

    /**
     * Auto-unboxes the argument into the primitive field; a null value fails here rather than
     * being stored.
     */
    public void setTaxWithMiles(Boolean taxWithMiles) {
        this.taxWithMiles = taxWithMiles;
    }
}
