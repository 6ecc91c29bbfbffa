/*
 * Reports whether a date falls strictly before a route restriction's start date or strictly after
 * its end date.
 */
package com.weltatix.mobile.ui.common.util;

import com.weltatix.mobile.db.entities.RouteRestriction;

import java.util.Date;

public class FlightRestrictionUtils {

    public static boolean isDateSelectableForRestriction(Date date, RouteRestriction routeRestriction) {
        // A date equal to either bound returns false.
        return (routeRestriction.getStartDate().compareTo(date) > 0 || routeRestriction.getEndDate().compareTo(date) < 0);
    }
}
