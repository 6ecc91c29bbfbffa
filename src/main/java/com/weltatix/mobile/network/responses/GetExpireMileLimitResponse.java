/*
 * Gson binds "resultInfo" by field name to a THYExpireMileLimitInfo, which getResultInfo returns
 * unchanged.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYExpireMileLimitInfo;

public class GetExpireMileLimitResponse extends BaseResponse
{
    private THYExpireMileLimitInfo resultInfo;

    public THYExpireMileLimitInfo getResultInfo()
    {
        return resultInfo;
    }
}
