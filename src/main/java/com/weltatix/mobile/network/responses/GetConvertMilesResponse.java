/*
 * Gson binds "resultInfo" by field name to a THYConvertMilesInfo, which the class exposes
 * read-only.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYConvertMilesInfo;

public class GetConvertMilesResponse extends BaseResponse
{
    private THYConvertMilesInfo resultInfo;

    public THYConvertMilesInfo getResultInfo()
    {
        return resultInfo;
    }
}
