/*
 * Gson binds "resultInfo" by field name to a THYLocationModel, which getResultInfo returns
 * unchanged.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYLocationModel;

public class GetLocationResponse extends BaseResponse
{
    private THYLocationModel resultInfo;

    public THYLocationModel getResultInfo()
    {
        return resultInfo;
    }
}
