package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYSeatInfo;

//When it comes in Json it goes resultInfo
public class GetSeatSellResponse extends BaseResponse {

    private THYSeatInfo resultInfo;

    /**
     * The getter is named getInfo, but the JSON key is the field name resultInfo.
     */
    public THYSeatInfo getInfo() {
        return resultInfo;
    }

}
