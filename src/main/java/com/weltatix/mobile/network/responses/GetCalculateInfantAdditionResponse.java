/*
 * @SerializedName reads "resultInfo" into a field named info, a THYCalculateInfantAdditionInfo
 * that getInfo returns unchanged.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCalculateInfantAdditionInfo;

public class GetCalculateInfantAdditionResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYCalculateInfantAdditionInfo info;

    public THYCalculateInfantAdditionInfo getInfo() {
        return info;
    }

}
