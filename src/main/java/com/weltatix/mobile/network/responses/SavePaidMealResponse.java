/*
 * Paid meal save reply; resultInfo is public, so it can be read directly or through getResultInfo.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;

public class SavePaidMealResponse extends BaseResponse {

    @SerializedName("resultInfo")
    public THYResultInfo resultInfo;

    public THYResultInfo getResultInfo() {
        return resultInfo;
    }

}
