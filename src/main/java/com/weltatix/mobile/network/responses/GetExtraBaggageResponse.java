/*
 * Gson binds "resultInfo" by field name to a THYExtraBaggageDetailInfo, returned through getInfo
 * rather than getResultInfo.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYExtraBaggageDetailInfo;

public class GetExtraBaggageResponse extends BaseResponse
{
    private THYExtraBaggageDetailInfo resultInfo;

    public THYExtraBaggageDetailInfo getInfo()
    {
        return resultInfo;
    }
}
