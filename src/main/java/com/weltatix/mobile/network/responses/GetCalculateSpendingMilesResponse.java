/*
 * Gson binds "resultInfo" by field name to THYCalculateSpendignMiles, the same type the
 * earning-miles response carries.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCalculateSpendignMiles;

public class GetCalculateSpendingMilesResponse extends BaseResponse
{
    private THYCalculateSpendignMiles resultInfo;

    public THYCalculateSpendignMiles getResultInfo()
    {
        return resultInfo;
    }
}
