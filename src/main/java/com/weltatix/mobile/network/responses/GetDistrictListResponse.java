/*
 * Gson binds "resultInfo" by field name to a THYDistrictListInfo, which is null when absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYDistrictListInfo;

public class GetDistrictListResponse extends BaseResponse
{
    private THYDistrictListInfo resultInfo;

    public THYDistrictListInfo getResultInfo()
    {
        return resultInfo;
    }
}
