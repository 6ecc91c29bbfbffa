/*
 * Reissue validation response carrying a reservation detail payload.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

public class GetValidateReissueResponse extends BaseResponse {

    /**
     * Gson maps the JSON key resultInfo onto the differently named field info.
     */
    @SerializedName("resultInfo")
    private THYReservationDetailInfo info;

    public THYReservationDetailInfo getInfo() {
        return info;
    }
}
