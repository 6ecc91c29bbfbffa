/*
 * Read-only insurance detail holding an amount, its currency and a traveler count, with getters
 * and no setters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYQueryInsuranceDetailInfo implements Serializable{
   private double amount;
   private String currency;
   private int travelerCount;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getTravelerCount() {
        return travelerCount;
    }
}
