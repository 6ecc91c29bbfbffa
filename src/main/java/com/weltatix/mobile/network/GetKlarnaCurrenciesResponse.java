/*
 * Response whose resultInfo field is filled from the JSON key "resultInfo" through Gson's
 * SerializedName mapping, and can be read directly or through getResultInfo.
 */
package com.weltatix.mobile.network;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.BaseResponse;
import com.weltatix.mobile.network.responses.model.KlarnaResultInfo;

public class GetKlarnaCurrenciesResponse extends BaseResponse {

    @SerializedName("resultInfo")
    public KlarnaResultInfo resultInfo;

    public KlarnaResultInfo getResultInfo() {
        return resultInfo;
    }
}
