/*
 * Gson binds the JSON "resultInfo" key by field name to a THYCardLogoOrder, which is null when the
 * key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCardLogoOrder;

public class GetCardLogoOrderResponse extends BaseResponse
{
    private THYCardLogoOrder resultInfo;

    public THYCardLogoOrder getResultInfo()
    {
        return resultInfo;
    }
}
