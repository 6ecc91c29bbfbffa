/*
 * Describes one daily fare offer: departure and arrival dates, a price held as a double, a
 * currency string and a flag marking the cheapest day.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;

public class THYMatrix implements Serializable {

    private Date arrivalDate;
    private boolean cheapestDay;
    private String currency;
    private Date departureDate;
    private double price;

    /**
     * Returns the same currency field as getCurrency.
     */
    public String getCurrencyCode() {
        return currency;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public double getPrice() {
        return price;
    }

    public boolean isCheapestDay() {
        return cheapestDay;
    }

    public String getCurrencySign() {
        return "";
    }
}
