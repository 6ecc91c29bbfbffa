/*
 * Read-only holder for a pspType and a jwtValue, each with a getter and no setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPspInfo implements Serializable {

    private String pspType;
    private String jwtValue;

    private String ddcUrl;

    public THYPspInfo() {

    }

    public String getJwtValue() {
        return jwtValue;
    }

    public String getPspType() {
        return pspType;
    }
}
