/*
 * Extends BaseResponse with one type string, read through getType and never assigned here.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.responses.BaseResponse;

public class ThreeDActionLogResponse extends BaseResponse{
    private String type;

    public String getType() {
        return type;
    }
}
