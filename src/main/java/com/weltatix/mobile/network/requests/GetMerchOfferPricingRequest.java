/*
 * Describes a pricing request for offers on a reservation. It holds a reservation identifier,
 * currency, promo code, module and source types, and lists of per-passenger services, bundle
 * offers and campaign offers. Each field has a setter and a matching getter, and getCall passes
 * the whole object to the service provider.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;

import java.util.List;

import retrofit2.Call;

public class GetMerchOfferPricingRequest extends BaseRequest {

    /**
     * Null until setReservationIdentifier runs; none of the fields is given a default.
     */
    private ReservationIdentifier reservationIdentifier;
    private String currency;
    private String promoCode;
    private String moduleType;
    private String sourceType;

    /**
     * The setters store lists by reference. Items the caller adds after setting a list are still
     * visible through the getters and in the object that getCall passes on.
     */
    private List<AlacartePassengerService> alacartePassengerServiceList;

    private List<BundleOfferItem> bundleOfferItemList;
    /**
     * Has the same element type as bundleOfferItemList but is kept as a separate list, reached
     * through getCampaignOfferItemlist and setCampaignOfferItemlist.
     */
    private List<BundleOfferItem> campaignOfferItemList;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public ReservationIdentifier getReservationIdentifier() {
        return reservationIdentifier;
    }

    public void setReservationIdentifier(ReservationIdentifier reservationIdentifier) {
        this.reservationIdentifier = reservationIdentifier;
    }

    public List<BundleOfferItem> getBundleOfferItemList() {
        return bundleOfferItemList;
    }

    public void setBundleOfferItemList(List<BundleOfferItem> bundleOfferItemList) {
        this.bundleOfferItemList = bundleOfferItemList;
    }

    public List<AlacartePassengerService> getAlacartePassengerServiceList() {
        return alacartePassengerServiceList;
    }

    public void setAlacartePassengerServiceList(List<AlacartePassengerService> alacartePassengerServiceList) {
        this.alacartePassengerServiceList = alacartePassengerServiceList;
    }

    public List<BundleOfferItem> getCampaignOfferItemlist() {
        return campaignOfferItemList;
    }

    public void setCampaignOfferItemlist(List<BundleOfferItem> campaignOfferItemlist) {
        this.campaignOfferItemList = campaignOfferItemlist;
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MERCH_OFFER_PRICING;
    }

    /**
     * Reads no fields itself; the provider receives this object with whatever the setters stored.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMerchOfferPricingResponse(this);
    }
}
