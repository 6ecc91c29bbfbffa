package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYMealInfo;

public class GetMealListResponse extends BaseResponse {
    //When it comes in Json it goes resultInfo
    @SerializedName("resultInfo")
    private THYMealInfo ssrInfo;

    public THYMealInfo getInfo() {
        return ssrInfo;
    }
}
