/*
 * Gson binds "resultInfo" by field name to a THYCheckPrice, which is null if absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCheckPrice;

public class GetCheckPriceResponse extends BaseResponse
{
    private THYCheckPrice resultInfo;

    public THYCheckPrice getResultInfo()
    {
        return resultInfo;
    }
}
