/*
 * Has the same shape as GetExtraBaggageResponse: Gson binds "resultInfo" by field name, and
 * getInfo reads it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYExtraBaggageDetailInfo;

public class GetExtraBaggageInfoResponse extends BaseResponse
{
    private THYExtraBaggageDetailInfo resultInfo;

    public THYExtraBaggageDetailInfo getInfo()
    {
        return resultInfo;
    }
}
