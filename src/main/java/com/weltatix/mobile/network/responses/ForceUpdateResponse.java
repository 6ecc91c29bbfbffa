/*
 * Holds a flag and a URL, neither with a setter; isDirect reads false and directUrl null when
 * their keys are absent.
 */
package com.weltatix.mobile.network.responses;

public class ForceUpdateResponse extends BaseResponse {


    private boolean isDirect;
    private String directUrl;

    public boolean isDirect() {
        return isDirect;
    }

    public String getDirectUrl() {
        return directUrl;
    }
}
