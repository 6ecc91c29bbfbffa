/*
 * Response whose resultInfo key is read into a RestrictionInfo beside the BaseResponse fields. The
 * annotation keeps that key even if the field is renamed.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.BaseResponse;

public class GetAvailabilityInfoByOndResponse extends BaseResponse {
    private String type;
    @SerializedName("resultInfo")
    private RestrictionInfo resultInfo;

    public RestrictionInfo getResultInfo() {
        return resultInfo;
    }
}
