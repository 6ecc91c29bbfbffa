/*
 * Carries the mile sell status payload under resultInfo, which has one getter and is never
 * assigned inside this class.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMileSellStatusInfo;

public class GetMileSellStatusResponse extends BaseResponse {
    /**
     * Key = resultInfo
     * */
    private THYMileSellStatusInfo resultInfo;

    public THYMileSellStatusInfo getResultInfo(){
        return resultInfo;
    }
}
