/*
 * Seat map response holding a type string and the resultInfo payload. Both have getters and
 * setters, and toString prints both values.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYSeatMapResponseInfo;

public class GetSeatMapResponse extends BaseResponse {

    /**
     * Key = type
     */
    private String type;

    //When it comes in Json it goes resultInfo
    @SerializedName("resultInfo")
    private THYSeatMapResponseInfo seatMapResponseInfo;

    @Override
    public String toString() {
        // Each append takes null: a null type or payload prints as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append("GetSeatMapResponse{");
        // Type is single-quoted; with type X and a null payload, the result is
        // GetSeatMapResponse{type='X', seatMapResponseInfo=null}.
        sb.append("type='").append(type).append('\'');
        sb.append(", seatMapResponseInfo=").append(seatMapResponseInfo);
        sb.append('}');
        return sb.toString();
    }

    /**
     * When it comes in Json it goes resultInfo
     *
     * @return THYSeatMapResponseInfo
     */
    public THYSeatMapResponseInfo getSeatMapResponseInfo() {
        return seatMapResponseInfo;
    }

    public void setSeatMapResponseInfo(THYSeatMapResponseInfo seatMapResponseInfo) {
        this.seatMapResponseInfo = seatMapResponseInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
