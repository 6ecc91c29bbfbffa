/*
 * Collects booking, payment and reservation-option details set one by one through setters and
 * sends the whole object to getCreateReservation; only lastName can be read back.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class CreateReservationRequest extends BaseRequest {
    private String bookingReferenceID;
    private String lastName;
    /**
     * Primitive int, so it is 0 when setPaymentType is never called, while amount below is a boxed
     * Double that stays null.
     */
    private int paymentType;
    private String reservationOptionOfferId;
    private String reservationOptionOfferItemId;
    private Double amount;
    private String currency;
    private String rhsToken;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCreateReservation(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CREATE_RESERVATION;
    }

    public void setBookingReferenceID(String bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    /**
     * The only getter here; every other field can only be written from outside this class.
     */
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {

        this.lastName = lastName;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setReservationOptionOfferId(String reservationOptionOfferId) {
        this.reservationOptionOfferId = reservationOptionOfferId;
    }

    public void setReservationOptionOfferItemId(String reservationOptionOfferItemId) {
        this.reservationOptionOfferItemId = reservationOptionOfferItemId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores the token as given; nothing here checks it for null or empty.
     */
    public void setRhsToken(String rhsToken) {
        this.rhsToken = rhsToken;
    }
}
