package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A one-time password that was sent: its sequence id and the (masked) phone number it went to.
 */
public class THYGetOneTimeAwardPassword implements Serializable {
    private String oneTimePasswordSeq;
    private String phoneNumber;

    public String getOneTimePasswordSeq() {
        return oneTimePasswordSeq;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
