/*
 * Read-only response exposing a ProgramNumberResultInfo beside the BaseResponse fields.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.ProgramNumberResultInfo;

public class UpdateProgramResponse extends BaseResponse {

    /**
     * Binds the JSON key resultInfo to this differently named field, so renaming the field leaves
     * the wire format unchanged.
     */
    @SerializedName("resultInfo")
    private ProgramNumberResultInfo programNumberResultInfo;

    public ProgramNumberResultInfo getProgramNumberResultInfo() {
        return programNumberResultInfo;
    }
}
