/*
 * Request object for the mile-payment prepayment step of an ancillary purchase: it adds mile
 * payment details to its base class fields, and getCall hands the whole object to the service
 * provider's ancillaryPayWithMilePrePayment.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketMilePaymentInfo;

import retrofit2.Call;

public class AncillaryPayWithMilePrePaymentRequest extends BaseAncillaryPayWithMilePaymentRequest{

    private AwardTicketMilePaymentInfo milePaymentInfo;

    public AwardTicketMilePaymentInfo getMilePaymentInfo() {
        return milePaymentInfo;
    }

    public void setMilePaymentInfo(AwardTicketMilePaymentInfo milePaymentInfo) {
        this.milePaymentInfo = milePaymentInfo;
    }

    /**
     * The Call is only built here; Retrofit runs it once the caller executes or enqueues it.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().ancillaryPayWithMilePrePayment(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.ANCILLARY_PAY_WITH_MILE_PREPAYMENT;
    }
}
