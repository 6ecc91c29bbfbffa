/*
 * Wraps the list of THYDailyPrice entries. There is no setter, and the getter returns the stored
 * list, which is null if it was never filled.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCheapestPricesInfo implements Serializable {
    private ArrayList<THYDailyPrice> dailyPriceList;

    public ArrayList<THYDailyPrice> getDailyPriceList() {
        return dailyPriceList;
    }
}
