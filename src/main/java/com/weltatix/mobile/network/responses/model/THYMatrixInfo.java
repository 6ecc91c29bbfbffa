/*
 * Groups a list of THYMatrix daily offers with separate departure and arrival date lists and a
 * premium flag, all exposed through getters only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class THYMatrixInfo implements Serializable {

    private List<Date> arrivalDateList;
    private List<THYMatrix> dailyOfferList;
    private List<Date> departureDateList;
    /**
     * This is a primitive, so it reads false when never set.
     */
    private boolean isPremium;

    public List<Date> getArrivalDateList() {
        return arrivalDateList;
    }

    public List<THYMatrix> getDailyOfferList() {
        return dailyOfferList;
    }

    public List<Date> getDepartureDateList() {
        return departureDateList;
    }

    public boolean isPremium() {
        return isPremium;
    }
}
