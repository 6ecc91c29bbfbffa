/*
 * Picks the third payment-step call: PROCESS_PAYMENT goes to getPaymentStep3 and REISSUE goes to
 * getReissuePaymentStep3, each with this object as the argument. Every other call type, null
 * included, falls through to the final return null.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.util.enums.PaymentCallType;

import retrofit2.Call;

public class GetPaymentStep3Request extends GetPaymentBaseRequest
{

    @Override
    public Call getCall()
    {
        if (getPaymentCallType() == PaymentCallType.PROCESS_PAYMENT)
        {
            return ServiceProvider.getProvider().getPaymentStep3(this);
        }
        else if (getPaymentCallType() == PaymentCallType.REISSUE)
        {
            return ServiceProvider.getProvider().getReissuePaymentStep3(this);
        }
        return null;
    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.GET_PAYMENT_METHOD;
    }
}
