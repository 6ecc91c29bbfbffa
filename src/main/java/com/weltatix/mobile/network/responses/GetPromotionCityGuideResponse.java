package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo;

public class GetPromotionCityGuideResponse extends BaseResponse {

    /**
     * When it comes in Json it goes resultInfo
     */
    private THYCityPromosyonInfo resultInfo;

    /**
     * Returns null if the response had no resultInfo key.
     */
    public THYCityPromosyonInfo getResultInfo(){
        return resultInfo;
    }
}
