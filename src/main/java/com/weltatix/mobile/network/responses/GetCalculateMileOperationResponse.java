/*
 * Gson binds "resultInfo" by field name to a THYTransferOperation, the same payload type as in
 * GetCalculatePurchasingMileResponse.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYTransferOperation;

public class GetCalculateMileOperationResponse extends BaseResponse
{
    private THYTransferOperation resultInfo;

    public THYTransferOperation getResultInfo()
    {
        return resultInfo;
    }
}
