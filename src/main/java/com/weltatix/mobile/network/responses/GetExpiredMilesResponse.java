/*
 * Gson binds "resultInfo" by field name to a THYExpiredMiles, which is null if the reply omits the
 * key.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYExpiredMiles;

public class GetExpiredMilesResponse extends BaseResponse
{
    private THYExpiredMiles resultInfo;

    public THYExpiredMiles getResultInfo()
    {
        return resultInfo;
    }
}
