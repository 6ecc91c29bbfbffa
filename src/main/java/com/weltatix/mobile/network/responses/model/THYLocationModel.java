/*
 * Pairs a THYPort airport with a phone code string, exposed through getters only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYLocationModel implements Serializable {

    private THYPort airport;
    private String phoneCode;

    public THYPort getAirport() {
        return airport;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
