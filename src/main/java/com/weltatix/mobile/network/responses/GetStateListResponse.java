package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYStatesInfo;

public class GetStateListResponse extends BaseResponse {

    /**
     * When it comes in Json it goes resultInfo
     */
    private THYStatesInfo resultInfo;

    /**
     * Returns null if the resultInfo key was missing.
     */
    public THYStatesInfo getResultInfo() {
        return resultInfo;
    }
}
