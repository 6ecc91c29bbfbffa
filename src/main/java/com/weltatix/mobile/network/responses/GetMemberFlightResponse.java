package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberFlight;

public class GetMemberFlightResponse extends BaseResponse {

     //When it comes in Json it goes resultInfo
    private THYMemberFlight resultInfo;

    /**
     * Null if the response body lacked a resultInfo key.
     */
    public THYMemberFlight getResultInfo() {
        return resultInfo;
    }
}
