/*
 * Request for changing the currency of a reservation option; it carries the offer item being
 * reserved and a promo code alongside whatever BaseReservationOptionRequest holds, and getCall
 * passes the whole object to changeReservationOptionsCurrency.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.OfferItem;

import retrofit2.Call;

public class ChangeReservationOptionCurrencyRequest extends BaseReservationOptionRequest {
    /**
     * Set only through setReservationOfferItem, so it stays null until then.
     */
    private OfferItem reservationOfferItem;
    private String promoCode;

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CHANGE_RESERVATION_OPTION_CURRENCY;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().changeReservationOptionsCurrency(this);
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setReservationOfferItem(OfferItem reservationOfferItem) {
        this.reservationOfferItem = reservationOfferItem;
    }
}
