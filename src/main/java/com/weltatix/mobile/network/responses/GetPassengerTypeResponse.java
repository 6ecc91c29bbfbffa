/*
 * Passenger type response whose resultInfo payload callers can both read and replace.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYPassengerTypeInfo;

public class GetPassengerTypeResponse extends BaseResponse {

    /**
     * Gson fills this field from the JSON key resultInfo, not from the field name.
     */
    @SerializedName("resultInfo")
    private THYPassengerTypeInfo passengerTypeList;

    public THYPassengerTypeInfo getPassengerTypeInfo() {
        return passengerTypeList;
    }

    /**
     * Named differently from getPassengerTypeInfo, but both act on the same field.
     */
    public void setPassengerTypeList(THYPassengerTypeInfo passengerTypeList) {
        this.passengerTypeList = passengerTypeList;
    }
}
