/*
 * Builds the currency-change call for offers: it reuses the surname, pnr and flow taken by the
 * GetOffersRequest constructor, adds a requested currency and the selected offer keys, and hands
 * itself to the provider's changeOfferCurrency call.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.List;

import retrofit2.Call;

public class ChangeOfferCurrencyRequest extends GetOffersRequest {
    private String requestedCurrency;
    private List<String> selectedOfferKeyList;

    public ChangeOfferCurrencyRequest(String surname, String pnr, String flow) {
        super(surname, pnr, flow);
    }

    public void setRequestedCurrency(String requestedCurrency) {
        this.requestedCurrency = requestedCurrency;
    }

    public void setSelectedOfferKeyList(List<String> selectedOfferKeyList) {
        this.selectedOfferKeyList = selectedOfferKeyList;
    }

    /**
     * Passes the whole object, including the fields set in the parent constructor, to
     * changeOfferCurrency.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().changeOfferCurrency(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CHANGE_OFFER_CURRENCY;
    }
}
