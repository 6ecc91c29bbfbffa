/*
 * Gson binds "resultInfo" by field name to a THYPassengerExtraBaggageListInfo, which is null when
 * the key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageListInfo;

public class GetExtraBaggageFareResponse extends BaseResponse
{
    private THYPassengerExtraBaggageListInfo resultInfo;

    public THYPassengerExtraBaggageListInfo getResultInfo()
    {
        return resultInfo;
    }
}
