/*
 * Buys a reservation option, and the payment step given to the constructor picks the endpoint. The
 * offer is set separately and travels inside the object.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;

import retrofit2.Call;

public class PurchaseReservationOptionRequest extends BasePaymentRequest {

    private THYReservationOptionsInfo reservationOptionOffer;

    public PurchaseReservationOptionRequest(int paymentStep) {
        super(paymentStep);
    }

    @Override
    public Call getCall() {
        // Steps 2 and 3 have their own endpoints. Any other step, such as 1, 0 or 4, falls through
        // to the step 1 call below.
        switch (getPaymentStep()) {
            case 2:
                return ServiceProvider.getProvider().purchaseReservationOptionStep2(this);
            case 3:
                return ServiceProvider.getProvider().purchaseReservationOptionStep3(this);
        }
        return ServiceProvider.getProvider().purchaseReservationOptionStep1(this);
    }

    public void setReservationOptionOffer(THYReservationOptionsInfo reservationOptionOffer) {
        this.reservationOptionOffer = reservationOptionOffer;
    }
}
