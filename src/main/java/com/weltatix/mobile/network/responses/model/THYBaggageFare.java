/*
 * Pairs a quantity with a Fare; quantity is a boxed Integer, so it can be null, and unboxing it
 * then throws.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYBaggageFare implements Serializable {
    private Integer quantity;
    private Fare fare;

    public Integer getQuantity() {
        return quantity;
    }

    public Fare getFare() {
        return fare;
    }
}
