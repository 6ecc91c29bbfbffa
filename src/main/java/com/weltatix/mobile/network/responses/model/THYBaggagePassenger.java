/*
 * Holds a baggage passenger's title and name plus a permanent and a temporary address and phone
 * number. These are six read-only strings with no setters or constructor, so values come only from
 * deserialization or reflection.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYBaggagePassenger implements Serializable {
    private String title;
    private String name;
    private String permanentAddress;
    private String temporaryPhoneNumber;
    private String permanentPhoneNumber;
    private String temporaryAddress;

    public String getName() {
        return name;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getPermanentPhoneNumber() {
        return permanentPhoneNumber;
    }

    public String getTemporaryAddress() {
        return temporaryAddress;
    }

    public String getTemporaryPhoneNumber() {
        return temporaryPhoneNumber;
    }

    public String getTitle() {
        return title;
    }
}
