/*
 * Program save reply; the JSON resultInfo object is read into programNumberResultInfo through the
 * SerializedName mapping, so renaming the field keeps the key.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.ProgramNumberResultInfo;

public class SaveProgramResponse extends BaseResponse {
    @SerializedName("resultInfo")
    private ProgramNumberResultInfo programNumberResultInfo;

    public ProgramNumberResultInfo getProgramNumberResultInfo() {
        return programNumberResultInfo;
    }

}
