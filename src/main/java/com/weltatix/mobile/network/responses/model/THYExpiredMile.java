/*
 * One expiring-miles entry. Its date, mile count and protected date are all kept as strings, so
 * callers must parse them before they compare or add them.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYExpiredMile implements Serializable {

    private String date;
    private String mile;
    private String protectedDate;

    public String getDate() {
        return date;
    }

    public String getMile() {
        return mile;
    }

    public String getProtectedDate() {
        return protectedDate;
    }
}
