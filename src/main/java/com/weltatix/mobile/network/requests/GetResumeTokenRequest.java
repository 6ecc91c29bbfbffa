/*
 * Carries a token, a session id and a PNR for the resume-token call; callers fill them through the
 * setters, then getCall passes the whole object to the provider's resumeToken under RESUME_TOKEN.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetResumeTokenRequest extends BaseRequest {

    private String token;
    private String jSessionId;
    private String pnr;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().resumeToken(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.RESUME_TOKEN;
    }

    /**
     * Each setter only stores its value, and any field left unset stays null.
     */
    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setjSessionId(String jSessionId) {
        this.jSessionId = jSessionId;
    }
}
