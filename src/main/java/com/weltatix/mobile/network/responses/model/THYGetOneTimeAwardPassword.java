package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A one-time password that was sent: its sequence id and the (masked) phone number and e-mail
 * address it went to.
 */
public class THYGetOneTimeAwardPassword implements Serializable {
    private String oneTimePasswordSeq;
    private String phoneNumber;
    private String email;

    public String getOneTimePasswordSeq() {
        return oneTimePasswordSeq;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
