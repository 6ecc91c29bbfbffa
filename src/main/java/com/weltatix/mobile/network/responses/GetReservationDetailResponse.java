/*
 * Reservation detail response, read through getInfo.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

public class GetReservationDetailResponse extends BaseResponse{


    /**
     * Gson maps the JSON key resultInfo onto the differently named field info.
     */
    @SerializedName("resultInfo")
    private THYReservationDetailInfo info;

    public THYReservationDetailInfo getInfo() {
        return info;
    }
}
