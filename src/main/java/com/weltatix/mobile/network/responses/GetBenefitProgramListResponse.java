/*
 * Maps resultInfo to a benefit program list; the annotation names the same key as the field, so
 * renaming the field will not break parsing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.BenefitProgramList;

public class GetBenefitProgramListResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private BenefitProgramList resultInfo;

    public BenefitProgramList getResultInfo() {
        return resultInfo;
    }
}
