/*
 * Same shape as GetSpeqAdditionalRequest without the passenger list: PNR, surname and currency
 * come through the constructor, a promo code may be set later, and getCall passes the object to
 * getBundleSportsEquipment.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;

import retrofit2.Call;

public class GetSpeqBundleAdditionalRequest extends BaseAncillaryRequest{

    private String pnrNumber;
    private String surname;
    private String currency;
    private String promoCode;

    public GetSpeqBundleAdditionalRequest(String pnrNumber, String surname, String currency) {
        this.pnrNumber = pnrNumber;
        this.surname = surname;
        this.currency = currency;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getBundleSportsEquipment(this);
    }

    /**
     * Shares GET_SPEQ_ADDITIONAL with GetSpeqAdditionalRequest, so this value alone does not tell
     * the two requests apart.
     */
    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_SPEQ_ADDITIONAL;
    }
}
