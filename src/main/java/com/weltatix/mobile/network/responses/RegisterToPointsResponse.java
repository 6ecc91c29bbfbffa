/*
 * Points registration reply; the JSON resultInfo object is read into a BenefitBaseResponse through
 * the SerializedName mapping.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.BenefitBaseResponse;

public class RegisterToPointsResponse extends BaseResponse {
    @SerializedName("resultInfo")
    private BenefitBaseResponse resultInfo;

    public BenefitBaseResponse getResultInfo() {
        return resultInfo;
    }
}
