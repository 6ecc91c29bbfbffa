/*
 * Carries miles login data. getCall sends the inherited hash token as a separate argument
 * alongside this object to getMilesLogin, tagged GET_MILES_LOGIN. The username, pin and one-time
 * password fields are filled through setters before the call is built.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMilesLoginRequest extends BaseRequest {

    private String pin;
    private String username;
    /**
     * usernameType is a primitive int, so it is 0 until setUsernameType is called.
     */
    private int usernameType;

    private String loginOperation;
    private String oneTimePassword;
    private String oneTimePasswordSeq;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMilesLogin(getHashToken(), this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MILES_LOGIN;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * username is the only field that can be read back from this request.
     */
    public String getUsername() {
        return username;
    }

    public void setUsernameType(int usernameType) {
        this.usernameType = usernameType;
    }

    public void setLoginOperation(String loginOperation) {
        this.loginOperation = loginOperation;
    }

    public void setOneTimePassword(String oneTimePassword) {
        this.oneTimePassword = oneTimePassword;
    }

    public void setOneTimePasswordSeq(String oneTimePasswordSeq) {
        this.oneTimePasswordSeq = oneTimePasswordSeq;
    }
}
