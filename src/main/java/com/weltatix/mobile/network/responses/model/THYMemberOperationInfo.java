/*
 * Carries a single ffid string, returned by the class's only getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYMemberOperationInfo implements Serializable {
    private String ffid;

    public String getFfid() {
        return ffid;
    }
}
