/*
 * Holds fares and offers for booking extras: per-flight seat options, per-passenger baggage and
 * paid meal lists with a total fare for each kind, à la carte, bundle and campaign offers, and two
 * insurance info objects. It implements Serializable, so every member type must be serializable as
 * well. Only the à la carte offer can be replaced after parsing.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class THYEmdkFareResponse implements Serializable {

    private ArrayList<THYOriginDestinationOption> originSeatFlightList;
    private ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList;
    private ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList;
    /**
     * Seat, paid meal and extra baggage totals are kept as separate THYFare objects, one per kind
     * of extra.
     */
    private THYFare seatTotalFare;
    private THYFare paidMealTotalFare;
    private THYFare extraBaggageTotalFare;
    private String message;
    private String requestTYSCurrencyForMile;
    private AlacarteOffer alacarteOffer;
    private ArrayList<BundleOffer> bundleOfferList;
    /**
     * Same BundleOffer type as bundleOfferList, so the two lists are told apart only by the getter
     * used.
     */
    private ArrayList<BundleOffer> campaignOfferList;
    private XCoverInsuranceInfo xCoverInsuranceInfo;
    /**
     * Same type as xCoverInsuranceInfo but a separate field with its own getter.
     */
    private XCoverInsuranceInfo missingXCoverInsuranceInfo;

    public String getRequestTYSCurrencyForMile() {
        return requestTYSCurrencyForMile;
    }

    public THYFare getExtraBaggageTotalFare() {
        return extraBaggageTotalFare;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<THYOriginDestinationOption> getOriginSeatFlightList() {
        return originSeatFlightList;
    }

    public ArrayList<THYPassengerExtraBaggageInfo> getPassengerBaggageList() {
        return passengerBaggageList;

    }

    public ArrayList<THYPassengerPaidMealInfo> getPassengerPaidMealList() {
        return passengerPaidMealList;

    }

    public THYFare getSeatTotalFare() {
        return seatTotalFare;

    }

    public THYFare getPaidMealTotalFare() {
        return paidMealTotalFare;

    }

    public AlacarteOffer getAlacarteOffer() {
        return alacarteOffer;
    }

    /**
     * The only setter here; it replaces the parsed offer, and null clears it.
     */
    public void setAlacarteOffer(AlacarteOffer alacarteOffer) {
        this.alacarteOffer = alacarteOffer;
    }

    public ArrayList<BundleOffer> getBundleOfferList() {
        return bundleOfferList;
    }

    public ArrayList<BundleOffer> getCampaignOfferList() {
        return campaignOfferList;

    }

    /**
     * Returns the same field as getXCoverInsuranceInfo; both names give identical results.
     */
    public XCoverInsuranceInfo getxCoverInsuranceInfo() {
        return xCoverInsuranceInfo;
    }

    public XCoverInsuranceInfo getMissingXCoverInsuranceInfo() {
        return missingXCoverInsuranceInfo;

    }

public XCoverInsuranceInfo getXCoverInsuranceInfo() {
    return xCoverInsuranceInfo;
}
}
