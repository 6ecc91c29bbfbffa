package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Multi-city search settings: the most flights one search may hold.
 */
public class THYMCFlight implements Serializable {
    private int limit;

    public int getLimit() {
        return limit;
    }
}
