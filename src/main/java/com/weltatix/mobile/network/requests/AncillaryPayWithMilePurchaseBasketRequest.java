/*
 * Request object for the basket purchase step of an ancillary paid with miles. It carries a
 * payment track id and mile payment details on top of the base class fields, and getCall passes
 * itself to purchaseBasketAncillaryPayWithMile under the ANCILLARY_PAY_WITH_MILE_PURCHASE_BASKET
 * method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketMilePaymentInfo;

import retrofit2.Call;

public class AncillaryPayWithMilePurchaseBasketRequest extends BaseAncillaryPayWithMilePaymentRequest {
    /**
     * Stays null until setPaymentTrackId is called; nothing in this class checks it before the
     * call is built.
     */
    private String paymentTrackId;
    private AwardTicketMilePaymentInfo milePaymentInfo;

    public String getPaymentTrackId() {
        return paymentTrackId;
    }

    public void setPaymentTrackId(String paymentTrackId) {
        this.paymentTrackId = paymentTrackId;
    }

    public AwardTicketMilePaymentInfo getMilePaymentInfo() {
        return milePaymentInfo;
    }

    public void setMilePaymentInfo(AwardTicketMilePaymentInfo milePaymentInfo) {
        this.milePaymentInfo = milePaymentInfo;
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.ANCILLARY_PAY_WITH_MILE_PURCHASE_BASKET;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().purchaseBasketAncillaryPayWithMile(this);
    }
}
