/*
 * Adds a payment result info object to BaseResponse with no setter; CreditCardFraudCheckResponse
 * extends it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.BasePaymentResponseInfo;

public class BasePaymentResponse  extends  BaseResponse{

    private BasePaymentResponseInfo resultInfo;

    public BasePaymentResponseInfo getResultInfo() {
        return resultInfo;
    }
}
