/*
 * Collects what the gift card check needs, namely the booking's pnr and surname, the card detail,
 * the price to cover and three type strings, through setters alone; getCall passes this whole
 * object to the provider's validateGiftCard and getServiceMethod reports VALIDATE_GIFT_CARD.
 * Nothing here reads the fields back, so they hold whatever the setters last stored when getCall
 * runs.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.TKGiftCardDetail;
import com.weltatix.mobile.network.responses.model.THYFare;

import retrofit2.Call;

/**
 * Checks a gift card (number and PIN) against the price of a booking; the answer splits the price
 * into the part the card pays and the cash rest.
 */
public class ValidateGiftCardRequest extends BaseRequest {

    private String pnr;
    private String surname;
    private TKGiftCardDetail giftCardDetail;
    private THYFare price;
    private String transactionType;
    private String sourceType;
    private String moduleType;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().validateGiftCard(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.VALIDATE_GIFT_CARD;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setGiftCardDetail(TKGiftCardDetail giftCardDetail) {
        // Stores the given detail object itself, not a copy, so later changes to it by the caller
        // are seen by this request.
        this.giftCardDetail = giftCardDetail;
    }

    public void setPrice(THYFare price) {
        this.price = price;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
