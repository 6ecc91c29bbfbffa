/*
 * Holds one bag's type, tag number, brand, status, colour and detail text as read-only strings.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYBaggage implements Serializable {
    private String type;
    private String tagNumber;
    private String brand;
    private String status;
    private String color;
    private String detail;

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the detail field under a different name.
     */
    public String getDescription() {
        return detail;
    }

    public String getStatus() {
        return status;
    }

    public String getTagNumber() {
        return tagNumber;
    }

    public String getType() {
        return type;
    }
}
