/*
 * Picks the second payment-step service call from the inherited call type, so the same field
 * values can go to either the normal or the reissue endpoint. Any type other than PROCESS_PAYMENT
 * or REISSUE, including null, returns a null Call.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.util.enums.PaymentCallType;

import retrofit2.Call;

public class GetPaymentStep2Request extends GetPaymentBaseRequest
{

    @Override
    public Call getCall()
    {
        if (getPaymentCallType() == PaymentCallType.PROCESS_PAYMENT)
        {
            return ServiceProvider.getProvider().getPaymentStep2(this);
        }
        else if (getPaymentCallType() == PaymentCallType.REISSUE)
        {
            return ServiceProvider.getProvider().getReissuePaymentStep2(this);
        }
        else
        {
            return null;
        }

    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.GET_PAYMENT_METHOD;
    }
}
