package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYFaresOfAvailabilityInfo;

public class GetFaresOfAvailabilityResponse extends BaseResponse
{
    /**
     * Read from "resultInfo". It stays null when the server omits that key.
     */
    @SerializedName("resultInfo")
    private THYFaresOfAvailabilityInfo faresOfAvailabilityInfo;

    public THYFaresOfAvailabilityInfo getFaresOfAvailabilityInfo()
    {
        return faresOfAvailabilityInfo;
    }
}
