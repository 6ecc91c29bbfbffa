/*
 * Gson's SerializedName maps the JSON key resultInfo onto the public field queryAncillaryInfo, and
 * the getter returns that field unchanged.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;

public class BaseQueryAncillaryResponse extends BaseResponse{

    @SerializedName("resultInfo")
    public THYQueryAncillary queryAncillaryInfo;

    public THYQueryAncillary getQueryAncillaryInfo() {
        return queryAncillaryInfo;
    }
}
