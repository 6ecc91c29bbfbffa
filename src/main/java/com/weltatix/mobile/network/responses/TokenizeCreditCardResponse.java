/*
 * Card tokenization reply holding a THYPaymentTokenInfo result, null when absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYPaymentTokenInfo;

public class TokenizeCreditCardResponse extends BaseResponse {

    private THYPaymentTokenInfo resultInfo;

    public THYPaymentTokenInfo getResultInfo() {
        return resultInfo;
    }
}
