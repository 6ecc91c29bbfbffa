/*
 * Returns the companion update payload from resultInfo; with no setter, only deserialization fills
 * it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAddCompanionInfo;

public class GetUpdateCompanionResponse extends BaseResponse {

    private THYAddCompanionInfo resultInfo;

    public THYAddCompanionInfo getResultInfo() {
        return resultInfo;
    }

}
