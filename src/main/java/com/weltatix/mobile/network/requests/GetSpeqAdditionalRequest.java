/*
 * Holds the PNR, surname, currency and passenger e-ticket list for the provider's
 * getSportsEquipment call, all fixed by the constructor, plus an optional promo code that can be
 * set afterwards; getCall passes the object itself under GET_SPEQ_ADDITIONAL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;

import java.util.List;

import retrofit2.Call;

public class GetSpeqAdditionalRequest extends BaseAncillaryRequest{

    private String pnrNumber;
    private String surname;
    private String currency;
    private List<AirPassengerModel> passengerETicketInfoList;
    private String promoCode;

    /**
     * These four fields have no setters, so their values stay as given here; promoCode stays null
     * until setPromoCode is called.
     */
    public GetSpeqAdditionalRequest(String pnrNumber, String surname, String currency, List<AirPassengerModel> passengerETicketInfoList) {
        this.pnrNumber = pnrNumber;
        this.surname = surname;
        this.currency = currency;
        this.passengerETicketInfoList = passengerETicketInfoList;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getSportsEquipment(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_SPEQ_ADDITIONAL;
    }


}
