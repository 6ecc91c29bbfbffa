/*
 * Gson binds "resultInfo" and processPaymentInfo by field name, and getInfo exposes the
 * THYAddAFlightValidation under a name that differs from its key.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAddAFlightValidation;

public class GetCancelAllMethodsResponse extends BaseResponse
{
    private THYAddAFlightValidation resultInfo;

    private String processPaymentInfo;

    public THYAddAFlightValidation getInfo()
    {
        return resultInfo;
    }

    public String getProcessPaymentInfo()
    {
        return processPaymentInfo;
    }
}
