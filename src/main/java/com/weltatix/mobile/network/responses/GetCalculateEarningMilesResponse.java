/*
 * Gson binds "resultInfo" by field name to THYCalculateSpendignMiles, the same payload type the
 * spending-miles response uses.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCalculateSpendignMiles;

public class GetCalculateEarningMilesResponse extends BaseResponse
{
    private THYCalculateSpendignMiles resultInfo;

    public THYCalculateSpendignMiles getResultInfo()
    {
        return resultInfo;
    }
}
