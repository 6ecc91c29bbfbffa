/*
 * Reads resultInfo into baggage info through SerializedName and returns it through
 * getLostBaggageInfo, with no setter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYBaggageInfo;

public class GetBaggageTrackingResponse extends BaseResponse{

    @SerializedName("resultInfo")
    private THYBaggageInfo lostBaggageInfo;

    public THYBaggageInfo getLostBaggageInfo() {
        return lostBaggageInfo;
    }
}
