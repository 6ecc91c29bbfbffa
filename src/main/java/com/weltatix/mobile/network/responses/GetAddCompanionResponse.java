/*
 * Adds companion info to BaseResponse, mapped from resultInfo by field name and read through a
 * getter only.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAddCompanionInfo;

public class GetAddCompanionResponse extends BaseResponse {

    private THYAddCompanionInfo resultInfo;

    public THYAddCompanionInfo getResultInfo() {
        return resultInfo;
    }
}
