package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYWebInfo;

import java.util.ArrayList;

public class GetWebUrlResponse extends BaseResponse {

    //When it comes in Json it goes webURLInfoList
    private ArrayList<THYWebInfo> webURLInfoList;

    /**
     * Null, not empty, when webURLInfoList is missing; check before iterating.
     */
    public ArrayList<THYWebInfo> getWebURLInfoList() {
        return webURLInfoList;
    }
}
