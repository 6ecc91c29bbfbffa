/*
 * Holds the THYMealSegment entries for a meal choice; the list is created only when the first
 * segment is added.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYMealOption implements Serializable {

    private ArrayList<THYMealSegment> flightSegments;

    public THYMealOption() {
    }

    /**
     * Until the first call, flightSegments stays null rather than empty. Duplicates and null
     * segments are appended as given.
     */
    public void addFlightSegment(THYMealSegment segment) {
        if (this.flightSegments == null) {
            this.flightSegments = new ArrayList<>();
        }
        this.flightSegments.add(segment);
    }

}
