/*
 * Holds the resultInfo payload, which is filled from outside the class and only read back here.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMissingMileStarRetro;

public class GetMissingMileStarRetroResponse extends BaseResponse {

    private THYMissingMileStarRetro resultInfo;

    public THYMissingMileStarRetro getResultInfo(){
        return resultInfo;
    }

}
