/*
 * Maps resultInfo into available travellers info; the getter is named getResultInfo, but it
 * returns the availableTravellerInfo field.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAvailableTravellersInfo;

public class GetAvailableTravellersResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYAvailableTravellersInfo availableTravellerInfo;

    public THYAvailableTravellersInfo getResultInfo() {
        return availableTravellerInfo;
    }
}
