/*
 * Reads resultInfo into an address line info object through SerializedName and returns it through
 * getAddressLineInfo, with no setter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAddressLineInfo;

public class GetAddressInfoResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYAddressLineInfo addressLineInfo;

    public THYAddressLineInfo getAddressLineInfo() {
        return addressLineInfo;
    }
}
