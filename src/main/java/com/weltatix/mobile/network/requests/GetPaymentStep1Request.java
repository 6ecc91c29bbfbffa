/*
 * Picks the first payment-step service call from the inherited payment call type. PROCESS_PAYMENT
 * and REISSUE each choose their own provider method with this object as the argument, and any
 * other type gives a null Call.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.util.enums.PaymentCallType;

import retrofit2.Call;

public class GetPaymentStep1Request extends GetPaymentBaseRequest
{

    @Override
    public Call getCall()
    {
        if (getPaymentCallType() == PaymentCallType.PROCESS_PAYMENT)
        {
            return ServiceProvider.getProvider().getPaymentStep1(this);
        }
        else if (getPaymentCallType() == PaymentCallType.REISSUE)
        {
            return ServiceProvider.getProvider().getReissuePaymentStep1(this);
        }
        else
        {
            // Also reached when the call type is null, because the == comparisons never match null
            // to a constant and so throw no exception.
            return null;
        }
    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.GET_PAYMENT_METHOD;
    }
}
