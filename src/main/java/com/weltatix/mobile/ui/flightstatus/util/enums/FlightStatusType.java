/*
 * Flight status values, each paired with an integer code. The codes follow declaration order, from
 * EMPTY at 0 to TAXI_FOR_DEBOARD_LATE at 12.
 */
package com.weltatix.mobile.ui.flightstatus.util.enums;

public enum FlightStatusType {

    EMPTY(0),
    DEPARTED_ONTIME(1),
    DEPARTED_LATE(2),
    LANDED_ONTIME(3),
    LANDED_LATE(4),
    ONTIME(5),
    CANCELLED(6),
    DIVERTED(7),
    DELAYED(8),
    TAXI_FOR_TAKEOFF_ONTIME(9),
    TAXI_FOR_TAKEOFF_LATE(10),
    TAXI_FOR_DEBOARD_ONTIME(11),
    TAXI_FOR_DEBOARD_LATE(12);


    private int status;

    FlightStatusType(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
