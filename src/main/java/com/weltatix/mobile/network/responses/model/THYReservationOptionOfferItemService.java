/*
 * Holds a fare, an id and a passenger id, but with no accessors, only reflection can read or write
 * them.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYReservationOptionOfferItemService implements Serializable {

    private THYFare fare;
    private String id;
    private String passengerId;
}
