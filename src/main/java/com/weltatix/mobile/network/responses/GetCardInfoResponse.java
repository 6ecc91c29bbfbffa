/*
 * @SerializedName binds "resultInfo" to installmentOptionsInfo, which getInstallmentOptionsInfo
 * returns as a THYInstallmentOptionInfo; a missing key leaves it null.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYInstallmentOptionInfo;

public class GetCardInfoResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYInstallmentOptionInfo installmentOptionsInfo;

    public THYInstallmentOptionInfo getInstallmentOptionsInfo()
    {
        return installmentOptionsInfo;
    }
}
