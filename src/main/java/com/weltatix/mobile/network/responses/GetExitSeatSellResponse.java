/*
 * Response whose resultInfo field holds a THYExitSeatInfo, read through getInfo rather than a
 * getResultInfo accessor; its constructor does nothing.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYExitSeatInfo;

public class GetExitSeatSellResponse extends BaseResponse {

    public THYExitSeatInfo resultInfo;

    public GetExitSeatSellResponse() {
    }

    public THYExitSeatInfo getInfo() {
        return resultInfo;
    }
}
