package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberCard;

public class GetMemberCardResponse extends BaseResponse {
    //When it comes in Json it goes resultInfo
    private THYMemberCard resultInfo;

    /**
     * Null when the response carried no resultInfo key.
     */
    public THYMemberCard getResultInfo() {
        return resultInfo;
    }
}
