/*
 * A BaseResponse that also carries an int serviceMethod, read and written through its getter and
 * setter.
 */
package com.weltatix.mobile.network;

import com.weltatix.mobile.network.responses.BaseResponse;

public class TimeOutModel extends BaseResponse {
    private int serviceMethod;

    public int getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(int serviceMethod) {
        this.serviceMethod = serviceMethod;
    }
}
