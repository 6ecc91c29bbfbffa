/*
 * Returns the same companion info type as GetAddCompanionResponse, through a getter only.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAddCompanionInfo;

public class DeleteCompanionResponse  extends BaseResponse {
    private THYAddCompanionInfo resultInfo;

    public THYAddCompanionInfo getResultInfo() {
        return resultInfo;
    }
}
