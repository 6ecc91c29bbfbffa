/*
 * Gson binds "resultInfo" by field name to THYExtraBaggageDetailInfo, the same payload type that
 * two other baggage responses use.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYExtraBaggageDetailInfo;

public class GetExtraBaggageAdditionalResponse extends BaseResponse
{
    private THYExtraBaggageDetailInfo resultInfo;

    public THYExtraBaggageDetailInfo getInfo()
    {
        return resultInfo;
    }
}
