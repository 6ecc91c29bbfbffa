package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Signs in with user name (e-mail or phone number) and password. Fields are public; the constructor stores every argument as given.
 */
public class LoginRequest {
    public String username;
    public String password;
    public String deviceId;
    public String channel;

    public LoginRequest(String username, String password, String deviceId, String channel) {
        this.username = username;
        this.password = password;
        this.deviceId = deviceId;
        this.channel = channel;
    }
}
