/*
 * Promo code availability reply; the JSON resultInfo object maps onto PromocodeAvailabilityInfo
 * through SerializedName.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;

public class PromocodeAvailabilityResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private PromocodeAvailabilityInfo promocodeAvailabilityInfo;

    public PromocodeAvailabilityInfo getPromocodeAvailabilityInfo() {
        return promocodeAvailabilityInfo;
    }
}
