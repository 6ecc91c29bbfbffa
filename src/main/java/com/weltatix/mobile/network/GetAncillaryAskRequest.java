/*
 * Describes an ancillary fare request. Callers fill its fields through the setters, then getCall
 * passes the object itself to the provider's getEmdkFare, so the object's fields form the request.
 * getServiceMethod tags it as GET_EMDK.
 */
package com.weltatix.mobile.network;

import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GetAncillaryAskRequest extends BaseAncillaryRequest {

    private String currency;
    private String promoCode;
    private String pnr;
    private String surname;
    private ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList;
    private List<AlacartePassengerService> alacartePassengerServiceList;
    private List<BundleOfferItem> bundleOfferItemList;
    private List<BundleOfferItem> campaignOfferItemList;
    private XCoverInsuranceInfo xCoverInsuranceInfo;
    private String ssrCode;

    @Override
    public Call getCall() {
        // Builds a Call from the provider each time it is invoked, passing this object as it
        // stands at that moment.
        return ServiceProvider.getProvider().getEmdkFare(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_EMDK;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Each setter stores the reference it is given without copying, so later changes to a passed
     * list also show up in this request.
     */
    public void setPassengerPaidMealList(ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList) {
        this.passengerPaidMealList = passengerPaidMealList;
    }

    public void setAlacartePassengerServiceList(List<AlacartePassengerService> alacartePassengerServiceList) {
        this.alacartePassengerServiceList = alacartePassengerServiceList;
    }

    public void setBundleOfferItemList(List<BundleOfferItem> bundleOfferItemList) {
        this.bundleOfferItemList = bundleOfferItemList;
    }

    public void setCampaignOfferItemList(List<BundleOfferItem> campaignOfferItemList) {
        this.campaignOfferItemList = campaignOfferItemList;
    }

    public void setxCoverInsuranceInfo(XCoverInsuranceInfo xCoverInsuranceInfo) {
        this.xCoverInsuranceInfo = xCoverInsuranceInfo;
    }
}
