/*
 * Reads resultInfo into assistance info through SerializedName and returns it through getInfo,
 * with no setter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAssistanceInfo;

public class GetAssistanceListResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYAssistanceInfo info;

    public THYAssistanceInfo getInfo() {
        return info;
    }
}
