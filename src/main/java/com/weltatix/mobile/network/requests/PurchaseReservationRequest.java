/*
 * Purchases a reservation by adding the chosen offer item id to the new-payment fields. It sends
 * the object to purchaseReservation, tagged BOOKING_RESERVATION_PURCHASE_BASKET.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class PurchaseReservationRequest extends BaseNewPaymentRequest {

    /**
     * Null until set. getCall does not check that it is present before sending.
     */
    private String reservationOptionOfferItemId;

    public String getReservationOptionOfferItemId() {
        return reservationOptionOfferItemId;
    }

    public void setReservationOptionOfferItemId(String reservationOptionOfferItemId) {
        this.reservationOptionOfferItemId = reservationOptionOfferItemId;
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.BOOKING_RESERVATION_PURCHASE_BASKET;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().purchaseReservation(this);
    }
}
