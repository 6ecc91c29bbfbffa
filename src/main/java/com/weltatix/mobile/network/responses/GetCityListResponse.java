/*
 * Gson binds "resultInfo" by field name to a THYCityListInfo, which is null when absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCityListInfo;

public class GetCityListResponse extends BaseResponse
{
    private THYCityListInfo resultInfo;

    public THYCityListInfo getResultInfo()
    {
        return resultInfo;
    }
}
