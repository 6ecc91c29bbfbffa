/*
 * Parses resultInfo into reservation detail info and keeps a separate list of warning type strings
 * beside it.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

import java.util.ArrayList;

public class CreateReservationResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYReservationDetailInfo info;


    /**
     * Mapped by field name with no annotation; it stays null when the response has no warningTypes
     * key, so callers must check before iterating.
     */
    private ArrayList<String> warningTypes;

    public THYReservationDetailInfo getInfo() {
        return info;
    }

    public ArrayList<String> getWarningTypes() {
        return warningTypes;
    }
}
