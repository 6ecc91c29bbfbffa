package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMaxEchangeMileInfo;

public class GetMaxExhangeMileResponse extends BaseResponse {

    //When it comes in Json it goes resultInfo
    private THYMaxEchangeMileInfo resultInfo;

    /**
     * Returns null when the resultInfo key is missing from the response.
     */
    public THYMaxEchangeMileInfo getResultInfo(){
        return resultInfo;
    }
}
