/*
 * Gson binds "resultInfo" by field name to a THYGiftElitCard, which is null if the key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYGiftElitCard;

public class GetGiftOperationResponse extends BaseResponse
{
    private THYGiftElitCard resultInfo;

    public THYGiftElitCard getResultInfo()
    {
        return resultInfo;
    }
}
