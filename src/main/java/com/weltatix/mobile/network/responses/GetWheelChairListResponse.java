package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAssistanceInfo;

public class GetWheelChairListResponse extends BaseResponse {

    //When it comes in Json it goes resultInfo
    @SerializedName("resultInfo")
    private THYAssistanceInfo info;

    /**
     * Returns the resultInfo payload, or null if the key is absent from the JSON.
     */
    public THYAssistanceInfo getInfo() {
        return info;
    }
}
