/*
 * Gson binds "resultInfo" by field name to a THYLabelMap, which is null if missing.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYLabelMap;

public class GetLabelsResponse extends BaseResponse
{
    private THYLabelMap resultInfo;

    public THYLabelMap getResultInfo()
    {
        return resultInfo;
    }
}
