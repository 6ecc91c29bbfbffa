package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * A signed-in session: token, user id and user name.
 */
public class LoginResponse extends BaseResponse {
    public String token;
    public String userId;
    public String username;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
