package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYPromotionInfo;

public class GetPromotionResponse extends BaseResponse {

    /**
     * When it comes in Json it goes resultInfo
     */
    private THYPromotionInfo resultInfo;

    /**
     * Null when the resultInfo key is missing from the body.
     */
    public THYPromotionInfo getResultInfo(){
        return resultInfo;
    }

}
