/*
 * Holds the date, flight and route of a baggage record as three read-only strings with no setters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYBaggageFlight implements Serializable {
    private String date;
    private String flight;
    private String route;

    public String getDate() {
        return date;
    }

    public String getFlight() {
        return flight;
    }

    public String getRoute() {
        return route;
    }
}
