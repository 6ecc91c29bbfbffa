/*
 * Holds the EMDK fare result for the ancillary request, readable only through getResultInfo.
 */
package com.weltatix.mobile.network;

import com.weltatix.mobile.network.responses.BaseResponse;
import com.weltatix.mobile.network.responses.THYEmdkFareResponse;

public class GetAncillaryAskResponse extends BaseResponse {

    private THYEmdkFareResponse resultInfo;

    public THYEmdkFareResponse getResultInfo() {
        return resultInfo;
    }
}
