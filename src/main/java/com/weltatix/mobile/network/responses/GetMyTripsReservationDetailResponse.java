/*
 * Reservation detail response for trips, read through getInfo.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

public class GetMyTripsReservationDetailResponse extends BaseResponse {

    /**
     * Gson reads the JSON key resultInfo into the differently named field info, so this value must
     * match the payload.
     */
    @SerializedName("resultInfo")
    private THYReservationDetailInfo info;

    public THYReservationDetailInfo getInfo() {
        return info;
    }
}
