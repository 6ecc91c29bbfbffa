/*
 * Has no annotation, so Gson binds the "resultInfo" key by field name into a
 * THYConvertingMilesInfo.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYConvertingMilesInfo;

public class GetCalculateConvertingMilesResponse extends BaseResponse
{
    private THYConvertingMilesInfo resultInfo;

    public THYConvertingMilesInfo getResultInfo()
    {
        return resultInfo;
    }
}
