/*
 * @SerializedName reads "resultInfo" into idealBankInfo, returned as a THYIdealBankInfo that is
 * null when the key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYIdealBankInfo;

public class GetIdealBankResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYIdealBankInfo idealBankInfo;

    public THYIdealBankInfo getIdealBankInfo()
    {
        return idealBankInfo;
    }
}
