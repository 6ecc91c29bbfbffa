package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * The name (and e-mail) of the member a membership number belongs to.
 */
public class THYMemberName implements Serializable {
    private String memberName;
    private String memberEmail;

    public String getMemberName() {
        return memberName;
    }

    public String getMemberEmail() {
        return memberEmail;
    }
}
