/*
 * Carries one price as a THYFare, null until a response fills it.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYFaresOfAvailabilityInfo implements Serializable {
    private THYFare price;

    public THYFare getPrice() {
        return price;
    }
}
