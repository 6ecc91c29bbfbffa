package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMCFlight;

public class GetMCFlightLimitResponse extends BaseResponse {

    //When it comes in json it goes resultInfo
    private THYMCFlight resultInfo;

    public THYMCFlight getResultInfo(){
        return resultInfo;
    }

    /**
     * Overwrites the parsed value; later getResultInfo calls return this one, null included.
     */
    public void setResultInfo(THYMCFlight resultInfo){
        this.resultInfo = resultInfo;
    }
}
