/*
 * Mile-paid basket purchase for award tickets, carrying a payment track id and mile payment
 * details on top of the award payment base. It reports the same AWARD_TICKET_PURCHASE_BASKET
 * method as AwardTicketPurchaseBasketRequest, but getCall routes it to purchaseBasketMile instead,
 * so the service method alone does not tell the two apart.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketMilePaymentInfo;

import retrofit2.Call;

public class AwardTicketPurchaseBasketRequestMile extends BaseAwardTicketPaymentRequest  {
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
        return ServiceMethod.AWARD_TICKET_PURCHASE_BASKET;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().purchaseBasketMile(this);
    }
}
