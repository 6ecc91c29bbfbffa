/*
 * Payment type response, read through getPaymentTypeInfo.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYPaymentTypeInfo;

public class GetPaymentTypeResponse extends BaseResponse {
    /**
     * Gson maps the JSON key resultInfo onto this differently named field.
     */
    @SerializedName("resultInfo")
    private THYPaymentTypeInfo paymentTypeInfo;

    public THYPaymentTypeInfo getPaymentTypeInfo() {
        return paymentTypeInfo;
    }
}
