/*
 * Holds a fare entry's code, name and tax amount as a THYFare. There are no setters, so within
 * this class these fields are only ever read.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCabinFareList implements Serializable {
    private String code;
    private String name;
    private THYFare tax;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public THYFare getTax() {
        return tax;
    }
}
