/*
 * @SerializedName maps "resultInfo" to milePriceInfo, but getResultInfo returns it, so the getter
 * name follows the JSON key rather than the field.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYTransferOperation;

public class GetCalculatePurchasingMileResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYTransferOperation milePriceInfo;

    public THYTransferOperation getResultInfo()
    {
        return milePriceInfo;
    }
}
