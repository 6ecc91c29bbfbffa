/*
 * Program number response with a single read-only payload.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.ProgramNumberResultInfo;

public class GetProgramNumberResponse extends BaseResponse {
    /**
     * Gson fills this field from the JSON key resultInfo; keep the annotation if the field is
     * renamed.
     */
    @SerializedName("resultInfo")
    private ProgramNumberResultInfo programNumberResultInfo;

    public ProgramNumberResultInfo getProgramNumberResultInfo() {
        return programNumberResultInfo;
    }
}
