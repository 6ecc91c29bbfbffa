/*
 * A response type that carries another BaseResponse and an integer service method code, along with
 * the fields it inherits from BaseResponse.
 */
package com.weltatix.mobile.network;

import com.weltatix.mobile.network.responses.BaseResponse;

public class ErrorModel extends BaseResponse {

    private BaseResponse response;
    private int serviceMethod;

    public BaseResponse getResponse() {
        return response;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }

    public int getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(int serviceMethod) {
        this.serviceMethod = serviceMethod;
    }
}
