/*
 * Maps resultInfo to benefit program miles; the annotation names the same key as the field, so
 * renaming the field will not break parsing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.BenefitProgramMiles;

public class GetBenefitProgramMilesResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private BenefitProgramMiles resultInfo;

    public BenefitProgramMiles getResultInfo() {
        return resultInfo;
    }
}
